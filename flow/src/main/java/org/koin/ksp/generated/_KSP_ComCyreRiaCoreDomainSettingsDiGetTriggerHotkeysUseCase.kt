/*
 * Records Koin metadata for GetTriggerHotkeysUseCase in the settings domain module. It depends on
 * GetLocalConfigUseCase from the config domain and on PlatformProvider from the platform package.
 * The bound class sits directly in the settings package, with no use case subpackage.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for settings domain.
 *
 * Class: com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
 * Function: getTriggerHotkeysUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.getTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = arrayOf(
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase"),
)
/**
 * Empty; the annotation is its only content.
 */
class _KSP_ComCyreRiaCoreDomainSettingsDiGetTriggerHotkeysUseCase
