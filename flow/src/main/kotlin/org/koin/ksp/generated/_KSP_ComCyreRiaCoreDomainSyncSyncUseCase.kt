/*
 * Marker class for SyncUseCase in the domain module with two dependencies: authRepository, and
 * synchronizers, which is recorded with the type Synchronizable.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.sync.SyncUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "synchronizers:com.almefen.flow.core.domain.sync.Synchronizable"])
public class _KSP_ComCyreRiaCoreDomainSyncSyncUseCase
