/*
 * Turns the summary builder's state into a TranscriptionSession and hands it to the repository to
 * sync. If the user id cannot be got or the summary has no transcription, a failure is returned
 * before anything is stored; the user config is optional. The session, the saved flag and a
 * completed SAVE step are written back into the builder only after a successful sync, so a failed
 * sync leaves the builder as it was.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stores the session's transcription (and its enhancement, when there is one) as a
 * [TranscriptionSession] with the session's id; it goes to the backend too unless privacy mode
 * is on.
 */
class SaveTranscriptionUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val transcriptionRepository: TranscriptionSessionsRepository,
) {
    suspend operator fun invoke(
        audioMetadata: AudioMetadata,
        summaryBuilder: ProcessingSummary.Builder,
    ): Result<TranscriptionSession> {
        val userId = when (val result = getUserIdUseCase()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        val summary = summaryBuilder.toSummary()
        val transcription = summary.transcription
            ?: return Result.Failure(ProcessingError.TranscriptionNotFound)
        // A null config gives saveToCloud false and the language code "en".
        val userConfig = getUserConfigUseCase().getOrNull()
        val enhanced = summary.enhancedTranscription
        val now = currentTimeMillis()
        // The word count uses the enhanced plain text when present, otherwise the raw transcript,
        // split on runs of whitespace. For example, " hello  world " gives ["", "hello", "world",
        // ""], which counts as 2. File size, duration and confidence are left null.
        val session = TranscriptionSession(
            id = summaryBuilder.sessionId,
            userId = userId,
            audioFilePath = audioMetadata.path,
            audioFileName = audioMetadata.name,
            audioFileSize = null,
            audioDuration = null,
            originalText = transcription.transcript,
            processedText = enhanced?.text,
            languageCode = userConfig?.languages?.firstOrNull()?.code ?: "en",
            confidenceScore = null,
            words = (enhanced?.plainText ?: transcription.transcript).split(Regex("\\s+")).count { it.isNotBlank() },
            context = enhanced?.context,
            plainText = enhanced?.plainText,
            createdAt = now,
            updatedAt = now,
        )
        return try {
            transcriptionRepository.syncSession(session, saveToCloud = userConfig?.privacyMode == false)
            summaryBuilder.setTranscriptionSession(session)
            summaryBuilder.setSessionSaved(true)
            summaryBuilder.addCompletedStep(ProcessingStep.SAVE)
            Result.Success(session)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ProcessingError.SessionSaveFailed)
        }
    }
}
