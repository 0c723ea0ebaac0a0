/*
 * Records Koin metadata for the GetUserUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and needs AuthRepository and UserRepository. Config and meeting use
 * cases list it as a dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.GetUserUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesGetUserUseCase
