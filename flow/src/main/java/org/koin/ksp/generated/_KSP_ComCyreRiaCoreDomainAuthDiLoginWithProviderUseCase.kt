/*
 * Declares loginWithProviderUseCase in the auth module, bound to LoginWithProviderUseCase; besides
 * AuthRepository it needs an AuthProviderResolver, so some loaded module must define that type for
 * resolution to succeed.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.loginWithProviderUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "authProviderResolver:com.almefen.flow.core.domain.auth.providers.AuthProviderResolver"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiLoginWithProviderUseCase()
