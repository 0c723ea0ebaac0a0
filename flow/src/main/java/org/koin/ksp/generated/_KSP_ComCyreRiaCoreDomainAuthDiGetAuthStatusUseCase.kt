/*
 * Declares getAuthStatusUseCase in the auth module, bound to GetAuthStatusUseCase; its single
 * dependency, authRepository, must resolve to an AuthRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getAuthStatusUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiGetAuthStatusUseCase()
