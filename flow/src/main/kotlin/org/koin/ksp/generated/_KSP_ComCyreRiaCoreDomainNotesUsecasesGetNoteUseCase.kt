/*
 * Marker class whose annotation registers GetNoteUseCase under the domain module tag, with one
 * dependency, notesRepository of type NotesRepository, for Koin's definition checks.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository"])
public class _KSP_ComCyreRiaCoreDomainNotesUsecasesGetNoteUseCase
