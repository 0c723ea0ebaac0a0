package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import com.almefen.flow.core.domain.values.getOrNull
import kotlin.coroutines.cancellation.CancellationException

/**
 * Deletes a transcription here, and from the backend too unless privacy mode keeps the user's
 * data local (or the user config cannot be read).
 */
class DeleteTranscriptionUseCase(
    private val transcriptionRepository: TranscriptionSessionsRepository,
    private val getUserConfigUseCase: GetUserConfigUseCase,
) {
    suspend operator fun invoke(sessionId: String): Result<Unit> = try {
        val saveToCloud = getUserConfigUseCase().getOrNull()?.privacyMode == false
        transcriptionRepository.deleteSession(sessionId, saveToCloud)
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(UnknownError(e))
    }
}
