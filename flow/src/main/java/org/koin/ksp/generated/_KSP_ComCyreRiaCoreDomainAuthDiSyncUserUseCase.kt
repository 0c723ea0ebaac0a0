/*
 * Declares syncUserUseCase in the auth module, needing AuthRepository and UserRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.syncUserUseCase",
    binds = [ "com.almefen.flow.core.domain.sync.Synchronizable", "com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiSyncUserUseCase()
