/*
 * Declares verifyOTPUseCase in the auth module, bound to VerifyOTPUseCase, which can be resolved
 * once an AuthRepository is available.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.verifyOTPUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiVerifyOTPUseCase()
