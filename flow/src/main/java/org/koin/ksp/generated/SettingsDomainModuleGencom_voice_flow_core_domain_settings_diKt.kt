/*
 * Builds a Koin module that supplies three settings use cases by calling the matching methods on
 * one SettingsDomainModule instance. Arguments come from get(), so the types those methods need
 * must be registered in modules loaded alongside this one.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.di.SettingsDomainModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public fun getCom_voice_flow_core_domain_settings_di_SettingsDomainModule(): Module = module {
	            // This instance is created once per module build and is shared by all three
	            // factories.
	            val moduleInstance = SettingsDomainModule()
	// As a factory, every lookup calls the method again and returns a fresh use case.
	factory<GetTriggerHotkeysUseCase> { _ -> 
	moduleInstance.getTriggerHotkeysUseCase(get(),get()) } bind(GetTriggerHotkeysUseCase::class)
		
	factory<SaveTriggerHotkeysUseCase> { _ -> 
	moduleInstance.saveTriggerHotkeysUseCase(get(),get()) } bind(SaveTriggerHotkeysUseCase::class)
		
	factory<ValidateTriggerHotkeysUseCase> { _ -> 
	moduleInstance.validateTriggerHotkeysUseCase(get()) } bind(ValidateTriggerHotkeysUseCase::class)
		
}

/**
 * The receiver is ignored, so each call builds a new Module with its own instance.
 */
public fun SettingsDomainModule.getModule(): org.koin.core.module.Module
        = getCom_voice_flow_core_domain_settings_di_SettingsDomainModule()
