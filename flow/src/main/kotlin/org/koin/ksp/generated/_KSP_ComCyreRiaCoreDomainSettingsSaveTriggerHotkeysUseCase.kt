/*
 * Records SaveTriggerHotkeysUseCase in the domain module with two dependencies, configRepository
 * and getLocalConfigUseCase, each given as name, colon, fully qualified type for Koin's checks.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"])
public class _KSP_ComCyreRiaCoreDomainSettingsSaveTriggerHotkeysUseCase
