/*
 * Declares syncUseCase in the domain module, bound to SyncUseCase and depending on AuthRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.di.syncUseCase",
    binds = [ "com.almefen.flow.core.domain.sync.SyncUseCase"],
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [ "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "synchronizers:com.almefen.flow.core.domain.sync.Synchronizable"]
)
class _KSP_ComCyreRiaCoreDomainDiSyncUseCase()
