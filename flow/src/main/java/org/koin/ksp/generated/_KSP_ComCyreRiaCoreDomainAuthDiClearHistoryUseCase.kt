/*
 * Declares the clearHistoryUseCase definition in the auth module, bound to ClearHistoryUseCase;
 * resolving it needs only a UserRepository, with no AuthRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.clearHistoryUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiClearHistoryUseCase()
