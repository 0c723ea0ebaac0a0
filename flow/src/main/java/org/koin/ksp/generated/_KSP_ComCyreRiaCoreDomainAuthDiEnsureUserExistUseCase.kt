/*
 * Declares ensureUserExistUseCase in the auth module, bound to EnsureUserExistsUseCase, needing
 * both AuthRepository and UserRepository; postAuthSetupUseCase lists this binding as a dependency,
 * so removing it leaves that definition unresolvable.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.ensureUserExistUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiEnsureUserExistUseCase()
