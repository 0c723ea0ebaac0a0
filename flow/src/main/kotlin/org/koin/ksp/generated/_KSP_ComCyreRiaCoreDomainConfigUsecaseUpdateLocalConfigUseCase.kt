/*
 * Records Koin metadata for the UpdateLocalConfigUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It depends on ConfigRepository, GetLocalConfigUseCase and
 * EventDispatcher, so GetLocalConfigUseCase must be resolvable first.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher"])
public class _KSP_ComCyreRiaCoreDomainConfigUsecaseUpdateLocalConfigUseCase
