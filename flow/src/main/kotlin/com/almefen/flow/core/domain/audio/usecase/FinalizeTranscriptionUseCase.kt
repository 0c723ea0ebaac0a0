/*
 * Runs the last processing step as a flow: it emits Started, stores the audio metadata in the
 * shared summary builder, optionally uploads the audio, then saves the session and emits Completed
 * or Failed. The upload outcome is only recorded in the builder as a completed or failed UPLOAD
 * step and never decides which event is emitted. Because the builder is passed in, the summary
 * emitted on success carries everything it already held as well as what this step adds.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.audio.events.FinalizeTranscriptionEvent
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.onFailure
import com.almefen.flow.core.domain.values.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Uploads the recording (when [AudioProcessingConfig.uploadAudio]) and then saves the session.
 * A failed upload is recorded in the summary and leaves the audio on this machine; only a failed
 * save fails the whole step.
 */
class FinalizeTranscriptionUseCase(
    private val uploadAudioFileUseCase: UploadAudioFileUseCase,
    private val saveTranscriptionUseCase: SaveTranscriptionUseCase,
) {
    operator fun invoke(
        audioMetadata: AudioMetadata,
        summaryBuilder: ProcessingSummary.Builder,
        config: AudioProcessingConfig,
    ): Flow<FinalizeTranscriptionEvent> = flow {
        val sessionId = summaryBuilder.sessionId
        emit(FinalizeTranscriptionEvent.Started(sessionId))
        // Set before the upload and the save, so the summary holds the metadata whether or not
        // either succeeds.
        summaryBuilder.setAudioMetadata(audioMetadata)

        if (config.uploadAudio) {
            uploadAudioFileUseCase(audioMetadata)
                .onSuccess {
                    summaryBuilder.setAudioUploaded(true)
                    summaryBuilder.addCompletedStep(ProcessingStep.UPLOAD)
                }
                .onFailure { error ->
                    summaryBuilder.addError(error)
                    summaryBuilder.addFailedStep(ProcessingStep.UPLOAD)
                }
        }

        // On success SaveTranscriptionUseCase has already marked SAVE as completed, so only the
        // failure branch records the SAVE step here.
        when (val saved = saveTranscriptionUseCase(audioMetadata, summaryBuilder)) {
            is Result.Success -> {
                // Stamped after the save, so the emitted summary's completion time follows it.
                summaryBuilder.setCompletedAt(currentTimeMillis())
                emit(FinalizeTranscriptionEvent.Completed(sessionId, summaryBuilder.toSummary()))
            }
            is Result.Failure -> {
                summaryBuilder.addError(saved.error)
                summaryBuilder.addFailedStep(ProcessingStep.SAVE)
                emit(FinalizeTranscriptionEvent.Failed(sessionId, saved.error))
            }
        }
    }
}
