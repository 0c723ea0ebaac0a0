/*
 * Declares saveThemeUseCase in the domain module, bound to SaveThemeUseCase; it needs
 * ConfigRepository and GetLocalConfigUseCase, the same pair the local config update definition
 * uses apart from its EventBus.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.di.saveThemeUseCase",
    binds = [ "com.almefen.flow.core.domain.theme.SaveThemeUseCase"],
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [ "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"]
)
class _KSP_ComCyreRiaCoreDomainDiSaveThemeUseCase()
