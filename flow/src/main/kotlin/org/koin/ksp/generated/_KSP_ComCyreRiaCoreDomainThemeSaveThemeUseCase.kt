/*
 * Records SaveThemeUseCase in the domain module with two dependencies, configRepository and
 * getLocalConfigUseCase, the same pair that SaveTriggerHotkeysUseCase declares.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.theme.SaveThemeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"])
public class _KSP_ComCyreRiaCoreDomainThemeSaveThemeUseCase
