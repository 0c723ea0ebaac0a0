/*
 * Registers the three trigger-hotkey use cases with Koin's annotation-based injection, building
 * each from dependencies that Koin resolves and passes in as parameters. Because every provider is
 * marked @Factory, each injection gets a fresh use case instance, so no instance is shared between
 * callers.
 */
package com.almefen.flow.core.domain.settings.di

import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.TriggerKeyProvider
import com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

@Module
class SettingsDomainModule {
    /**
     * Saving needs both the repository and the local-config use case, so both must be resolvable
     * from Koin or resolution fails.
     */
    @Factory
    fun saveTriggerHotkeysUseCase(
        configRepository: ConfigRepository,
        getLocalConfigUseCase: GetLocalConfigUseCase
    ): SaveTriggerHotkeysUseCase {
        return SaveTriggerHotkeysUseCase(configRepository, getLocalConfigUseCase)
    }

    @Factory
    fun getTriggerHotkeysUseCase(
        getLocalConfigUseCase: GetLocalConfigUseCase,
        platformProvider: PlatformProvider
    ): GetTriggerHotkeysUseCase {
        return GetTriggerHotkeysUseCase(getLocalConfigUseCase, platformProvider)
    }

    /**
     * Validation depends only on the key provider, not on stored config.
     */
    @Factory
    fun validateTriggerHotkeysUseCase(
        triggerKeyProvider: TriggerKeyProvider
    ): ValidateTriggerHotkeysUseCase {
        return ValidateTriggerHotkeysUseCase(triggerKeyProvider)
    }
}
