/*
 * Records Koin metadata for the LogoutUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Tagged to DomainModule. Its dependencies are EventDispatcher and AuthRepository, listed in that
 * order. No bound types are declared.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.LogoutUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesLogoutUseCase
