/*
 * Records Koin metadata for the GetLocalConfigUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and needs ConfigRepository and GetUserIdUseCase.
 * UpdateLocalConfigUseCase depends on it.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"])
public class _KSP_ComCyreRiaCoreDomainConfigUsecaseGetLocalConfigUseCase
