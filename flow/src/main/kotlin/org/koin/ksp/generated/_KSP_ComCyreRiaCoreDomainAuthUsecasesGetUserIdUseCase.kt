/*
 * Records Koin metadata for the GetUserIdUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Tagged to DomainModule with AuthRepository as its only dependency. Audio, config and meeting
 * entries list this use case among their dependencies.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesGetUserIdUseCase
