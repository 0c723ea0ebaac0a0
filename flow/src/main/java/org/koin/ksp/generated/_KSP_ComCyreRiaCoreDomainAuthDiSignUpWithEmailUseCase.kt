/*
 * Declares signUpWithEmailUseCase in the auth module, bound to SignUpWithEmailUseCase, needing
 * just AuthRepository under the parameter name authRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.signUpWithEmailUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiSignUpWithEmailUseCase()
