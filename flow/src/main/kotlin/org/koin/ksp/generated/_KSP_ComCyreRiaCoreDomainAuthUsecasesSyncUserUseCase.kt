/*
 * Records Koin metadata for the SyncUserUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and needs AuthRepository and UserRepository. Binds exposes it as
 * Synchronizable from the sync package.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"], binds = ["com.almefen.flow.core.domain.sync.Synchronizable"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesSyncUserUseCase
