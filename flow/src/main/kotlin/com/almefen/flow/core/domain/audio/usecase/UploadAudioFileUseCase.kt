/*
 * Uploads the audio file under the signed-in user's id. A failure getting the id is returned
 * without calling the repository, and a repository failure is passed through.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap

class UploadAudioFileUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val audioFilesRepository: AudioFilesRepository,
) {
    suspend operator fun invoke(audioMetadata: AudioMetadata): Result<Unit> =
        getUserIdUseCase().flatMap { userId -> audioFilesRepository.upload(userId, audioMetadata) }
}
