/*
 * Describes DefaultNotesRepository in the data module, which takes NotesApi as notesApi and is
 * exposed through the domain NotesRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.notes.repositories.DefaultNotesRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("notesApi:com.almefen.flow.core.data.notes.network.api.NotesApi"),
  binds = arrayOf("com.almefen.flow.core.domain.notes.repositories.NotesRepository"),
)
public class _KSP_ComCyreRiaCoreDataNotesRepositoriesDefaultNotesRepository
