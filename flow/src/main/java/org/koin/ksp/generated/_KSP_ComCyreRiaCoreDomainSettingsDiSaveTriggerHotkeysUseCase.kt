/*
 * Records Koin metadata for SaveTriggerHotkeysUseCase in the settings domain module. It depends on
 * ConfigRepository and GetLocalConfigUseCase, both from the config domain, and is bound to its own
 * type in the settings package.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for settings domain.
 *
 * Class: com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase
 * Function: saveTriggerHotkeysUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.saveTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = arrayOf(
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase"),
)
/**
 * The class body is empty; only the annotation is read.
 */
class _KSP_ComCyreRiaCoreDomainSettingsDiSaveTriggerHotkeysUseCase
