/*
 * Applies a caller's transformation to the current local config, saves the result and then
 * announces the change. The current value comes from GetLocalConfigUseCase and is passed to block,
 * and ConfigRepository persists whatever block returns. LocalConfigChanged is emitted only after
 * the save succeeds.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.onSuccess
import org.koin.core.annotation.Factory

@Factory
class UpdateLocalConfigUseCase(
    private val configRepository: ConfigRepository,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val eventDispatcher: EventDispatcher,
) {
    /**
     * If the read fails, block is never run and nothing is saved. A failed read or save is
     * returned as the result and no event is sent.
     */
    suspend operator fun invoke(block: (LocalConfig) -> LocalConfig): Result<Unit> =
        getLocalConfigUseCase().flatMap { current ->
            configRepository.saveLocalConfig(block(current))
        }.onSuccess { eventDispatcher.emit(LocalConfigChanged) }
}
