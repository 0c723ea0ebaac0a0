/*
 * Lists the microphones the repository reports and passes its result, success or failure, through
 * unchanged.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.values.Result

class GetAvailableMicrophonesUseCase(
    private val microphoneRepository: MicrophoneRepository,
) {
    suspend operator fun invoke(): Result<List<Microphone>> = microphoneRepository.getAvailableMicrophones()
}
