/*
 * Resolves a URL for one of the signed-in user's stored audio files; if the user id cannot be got,
 * that failure is returned and the repository is not asked.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap

/**
 * A link to the user's uploaded recording.
 */
class GetAudioUrlUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val audioFilesRepository: AudioFilesRepository,
) {
    suspend operator fun invoke(fileName: String): Result<String> =
        getUserIdUseCase().flatMap { userId -> audioFilesRepository.getUrl(userId, fileName) }
}
