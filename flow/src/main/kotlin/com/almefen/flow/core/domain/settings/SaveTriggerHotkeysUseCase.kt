/*
 * Read-modify-write: loads the current local config, replaces only triggerHotkeys, and saves the
 * copy, so the other settings are kept. If loading fails, nothing is saved, and the list is stored
 * as given, without validation.
 */
package com.almefen.flow.core.domain.settings

import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import org.koin.core.annotation.Factory

@Factory
class SaveTriggerHotkeysUseCase(
    private val configRepository: ConfigRepository,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
) {
    suspend operator fun invoke(hotkeys: List<String>): Result<Unit> = getLocalConfigUseCase().flatMap { config ->
        configRepository.saveLocalConfig(config.copy(triggerHotkeys = hotkeys))
    }
}
