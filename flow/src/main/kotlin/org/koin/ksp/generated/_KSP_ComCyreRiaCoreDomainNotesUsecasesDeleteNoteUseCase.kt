/*
 * Empty marker class whose MetaDefinition annotation records DeleteNoteUseCase, its domain module
 * tag, and its single dependency, notesRepository, written as name, colon, type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository"])
public class _KSP_ComCyreRiaCoreDomainNotesUsecasesDeleteNoteUseCase
