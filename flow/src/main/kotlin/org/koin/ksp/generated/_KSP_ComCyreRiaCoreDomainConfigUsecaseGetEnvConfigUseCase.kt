/*
 * Records Koin metadata for the GetEnvConfigUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The definition belongs to DomainModule and lists ConfigRepository as its single dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository"])
public class _KSP_ComCyreRiaCoreDomainConfigUsecaseGetEnvConfigUseCase
