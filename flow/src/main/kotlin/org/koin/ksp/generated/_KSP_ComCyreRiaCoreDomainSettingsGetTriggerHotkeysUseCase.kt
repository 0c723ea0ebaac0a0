/*
 * Records GetTriggerHotkeysUseCase in the domain module with two dependencies,
 * getLocalConfigUseCase and platformProvider, so it relies on another use case as well as the
 * PlatformProvider type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"])
public class _KSP_ComCyreRiaCoreDomainSettingsGetTriggerHotkeysUseCase
