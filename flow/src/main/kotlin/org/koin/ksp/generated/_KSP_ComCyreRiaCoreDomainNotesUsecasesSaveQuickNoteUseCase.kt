/*
 * Annotation-only class registering SaveQuickNoteUseCase under the domain module tag, whose
 * dependencies array pairs each name with its type: notesRepository and getUserUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository", "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase"])
public class _KSP_ComCyreRiaCoreDomainNotesUsecasesSaveQuickNoteUseCase
