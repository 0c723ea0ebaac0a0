/*
 * Runs in a fixed order: read the stored local config, apply the caller's transform, save, then
 * emit the event only after the save reports success.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.values.Result

/**
 * Domain use-case that updates arbitrary fields of [LocalConfig] and emits a
 * [LocalConfigChanged] event on success.
 */
class UpdateLocalConfigUseCase(
    private val configRepository: ConfigRepository,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val eventBus: EventBus,
) {
    suspend operator fun invoke(block: LocalConfig.() -> LocalConfig): Result<Unit> {
        // A failed read is returned unchanged, so the transform never runs and nothing is saved.
        val current = when (val r = getLocalConfigUseCase()) {
            is Result.Success -> r.data
            is Result.Failure -> return r
        }
        // The block must return a complete config; returning the receiver unchanged still triggers
        // a save and an event.
        val updated = current.block()
        return configRepository.saveLocalConfig(updated).also { result ->
            if (result is Result.Success) {
                // The event carries the value just built, not a fresh read from the repository.
                eventBus.emit(LocalConfigChanged(updated))
            }
        }
    }
}
