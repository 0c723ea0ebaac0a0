/*
 * Picks the microphone to record with, based on the local config.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap

/**
 * The microphone chosen in the local config, or the system default when none is chosen.
 */
class GetSelectedMicrophoneUseCase(
    private val microphoneRepository: MicrophoneRepository,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
) {
    /**
     * If the local config cannot be read, flatMap returns that failure and neither microphone
     * lookup runs.
     */
    suspend operator fun invoke(): Result<Microphone> = getLocalConfigUseCase().flatMap { config ->
        val selectedId = config.selectedMicrophoneId
        // A saved id is resolved as it stands, with no fallback to the default if that lookup
        // fails.
        if (selectedId != null) {
            microphoneRepository.resolveMicrophone(selectedId)
        } else {
            microphoneRepository.getDefaultMicrophone()
        }
    }
}
