/*
 * Declares deleteAccountUseCase in the auth module, bound to DeleteAccountUseCase; it needs
 * AuthRepository and the EventBus, which is defined in the top-level domain module rather than in
 * auth.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.deleteAccountUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "eventBus:com.almefen.flow.core.domain.events.EventBus"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiDeleteAccountUseCase()
