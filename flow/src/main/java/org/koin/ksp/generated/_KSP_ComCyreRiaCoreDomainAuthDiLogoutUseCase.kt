/*
 * Declares logoutUseCase in the auth module, bound to LogoutUseCase, needing the EventBus and
 * AuthRepository; the EventBus comes from the domain module that includes auth.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.logoutUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.LogoutUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "eventBus:com.almefen.flow.core.domain.events.EventBus", "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiLogoutUseCase()
