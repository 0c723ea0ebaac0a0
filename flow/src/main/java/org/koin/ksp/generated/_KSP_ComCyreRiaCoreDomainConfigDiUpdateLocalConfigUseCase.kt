/*
 * Declares updateLocalConfigUseCase in the config module, bound to UpdateLocalConfigUseCase. It
 * needs ConfigRepository, the sibling GetLocalConfigUseCase and the EventBus, so it resolves only
 * where the domain module's EventBus is also visible.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.updateLocalConfigUseCase",
    binds = [ "com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase"],
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [ "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "eventBus:com.almefen.flow.core.domain.events.EventBus"]
)
class _KSP_ComCyreRiaCoreDomainConfigDiUpdateLocalConfigUseCase()
