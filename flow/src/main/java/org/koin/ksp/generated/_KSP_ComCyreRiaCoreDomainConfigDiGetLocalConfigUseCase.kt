/*
 * Declares getLocalConfigUseCase in the config module, bound to GetLocalConfigUseCase, needing
 * ConfigRepository and the auth module's GetUserIdUseCase; the theme and local config update
 * definitions depend on this binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getLocalConfigUseCase",
    binds = [ "com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"],
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [ "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"]
)
class _KSP_ComCyreRiaCoreDomainConfigDiGetLocalConfigUseCase()
