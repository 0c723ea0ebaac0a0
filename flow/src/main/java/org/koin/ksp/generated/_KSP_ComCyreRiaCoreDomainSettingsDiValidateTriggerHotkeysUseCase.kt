/*
 * Records Koin metadata for ValidateTriggerHotkeysUseCase in the settings domain module. Its
 * single dependency is TriggerKeyProvider, which is declared in the same settings package.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for settings domain.
 *
 * Class: com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase
 * Function: validateTriggerHotkeysUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.validateTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = arrayOf("triggerKeyProvider:com.almefen.flow.core.domain.settings.TriggerKeyProvider"),
    binds = arrayOf("com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase"),
)
/**
 * No members; the annotation carries the definition.
 */
class _KSP_ComCyreRiaCoreDomainSettingsDiValidateTriggerHotkeysUseCase
