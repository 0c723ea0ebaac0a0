/*
 * Records Koin metadata for the EnsureUserExistsUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and depends on both AuthRepository and UserRepository.
 * PostAuthSetupUseCase in turn depends on it.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesEnsureUserExistsUseCase
