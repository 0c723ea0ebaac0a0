/*
 * Declares getEnvConfigUseCase in the config module, bound to GetEnvConfigUseCase; unlike the
 * local config definition, it needs only ConfigRepository and no user id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getEnvConfigUseCase",
    binds = [ "com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase"],
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [ "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository"]
)
class _KSP_ComCyreRiaCoreDomainConfigDiGetEnvConfigUseCase()
