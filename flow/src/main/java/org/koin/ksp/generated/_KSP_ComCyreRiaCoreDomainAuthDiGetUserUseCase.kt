/*
 * Declares getUserUseCase in the auth module, bound to GetUserUseCase, needing AuthRepository and
 * UserRepository; getUserConfigUseCase and updateUserConfigUseCase in the config module both list
 * it as a dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getUserUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.GetUserUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiGetUserUseCase()
