/*
 * Declares getUserIdUseCase in the auth module, bound to GetUserIdUseCase, built from
 * AuthRepository and UserRepository; audio and config definitions here depend on this binding
 * across module boundaries.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getUserIdUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiGetUserIdUseCase()
