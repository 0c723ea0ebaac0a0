/*
 * Marker class describing GetNotesUseCase in the domain module, with two dependencies written as
 * name:type, getUserIdUseCase and notesRepository, so Koin can check that both have definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository"])
public class _KSP_ComCyreRiaCoreDomainNotesUsecasesGetNotesUseCase
