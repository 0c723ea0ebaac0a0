package com.almefen.flow.core.domain.audio.entities

import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.values.AppError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Summary of complete audio processing session.
 *
 * - Provides an overview of what happened during processing
 * - Contains results from all processing steps
 * - Immutable data class for value equality and safe copying
 * - Built through the Builder class, which uses a Mutex for thread safety
 *
 * @property sessionId Unique identifier for the processing session
 * @property transcription Base transcription result
 * @property audioMetadata Extracted audio metadata
 * @property audioFilePath Path of the processed audio file
 * @property enhancedTranscription Enhanced transcription with formatting
 * @property sessionSaved Whether session was successfully saved
 * @property transcriptionSession Created session entity if saved
 * @property completedSteps Steps that completed successfully
 * @property failedSteps Steps that failed
 * @property errors Any errors encountered during processing
 * @property startedAt Processing start timestamp
 * @property completedAt Processing completion timestamp
 */
data class ProcessingSummary(
    val sessionId: String = "",
    val transcription: Transcription? = null,
    val audioMetadata: AudioMetadata? = null,
    val audioFilePath: String? = null,
    val enhancedTranscription: EnhancedTranscription? = null,
    val sessionSaved: Boolean = false,
    val transcriptionSession: TranscriptionSession? = null,
    val completedSteps: List<ProcessingStep> = emptyList(),
    val failedSteps: List<ProcessingStep> = emptyList(),
    val errors: List<AppError> = emptyList(),
    val startedAt: Long = 0L,
    val completedAt: Long = 0L
) {

    /**
     * Builder for ProcessingSummary.
     * Thread-safe using Mutex for concurrent updates during pipeline execution.
     */
    class Builder(val sessionId: String = "") {
        /**
         * Every accessor takes this Mutex, which is not reentrant, so code inside a withLock block
         * must never call another builder method or it will suspend forever.
         */
        private val mutex = Mutex()
        private var _transcription: Transcription? = null
        private var _audioMetadata: AudioMetadata? = null
        private var _audioFilePath: String? = null
        private var _enhancedTranscription: EnhancedTranscription? = null
        private var _sessionSaved: Boolean = false
        private var _transcriptionSession: TranscriptionSession? = null
        /**
         * Nullable so that "never set" differs from a real value until toSummary maps it to 0L.
         */
        private var _startedAt: Long? = null
        private var _completedAt: Long? = null
        /**
         * Steps and errors keep insertion order and allow duplicates; adding the same step twice
         * records it twice.
         */
        private val completedSteps = mutableListOf<ProcessingStep>()
        private val failedSteps = mutableListOf<ProcessingStep>()
        private val errors = mutableListOf<AppError>()

        suspend fun setTranscription(result: Transcription?) = mutex.withLock {
            _transcription = result
        }

        /**
         * Reads under the same lock as the setters, so it sees the latest value written by any
         * coroutine.
         */
        suspend fun getTranscription(): Transcription? = mutex.withLock { _transcription }

        /**
         * Get language code from transcription session.
         *
         * @return language code or "en" as default
         */
        suspend fun getTranscriptionLanguageCode(): String = mutex.withLock {
            // Falls back to "en" when no session has been set yet or the session is set to null,
            // so callers always get a non-null code.
            _transcriptionSession?.languageCode ?: "en"
        }

        suspend fun setAudioMetadata(metadata: AudioMetadata?) = mutex.withLock {
            _audioMetadata = metadata
        }

        suspend fun setAudioFilePath(filePath: String?) = mutex.withLock {
            _audioFilePath = filePath
        }

        suspend fun setEnhancedTranscription(result: EnhancedTranscription?) = mutex.withLock {
            _enhancedTranscription = result
        }

        suspend fun setSessionSaved(saved: Boolean) = mutex.withLock {
            _sessionSaved = saved
        }

        suspend fun setTranscriptionSession(session: TranscriptionSession?) = mutex.withLock {
            _transcriptionSession = session
        }

        /**
         * Setting again overwrites the earlier timestamp; the last write before toSummary wins.
         */
        suspend fun setStartedAt(timestamp: Long) = mutex.withLock {
            _startedAt = timestamp
        }

        suspend fun setCompletedAt(timestamp: Long) = mutex.withLock {
            _completedAt = timestamp
        }

        /**
         * The explicit Unit return type keeps the Boolean from MutableList.add out of this
         * function's signature.
         */
        suspend fun addCompletedStep(step: ProcessingStep): Unit = mutex.withLock {
            completedSteps.add(step)
        }

        suspend fun addFailedStep(step: ProcessingStep): Unit = mutex.withLock {
            failedSteps.add(step)
        }

        suspend fun addError(error: AppError): Unit = mutex.withLock {
            errors.add(error)
        }

        /**
         * Build the immutable ProcessingSummary from builder state.
         * Thread-safe - holds lock during construction.
         */
        suspend fun toSummary(): ProcessingSummary = mutex.withLock {
            // Copies each list with toList() under the lock, so the returned summary does not
            // change when steps or errors are added to this builder later. Unset timestamps become
            // 0L, matching the data class defaults.
            ProcessingSummary(
                sessionId = sessionId,
                transcription = _transcription,
                audioMetadata = _audioMetadata,
                audioFilePath = _audioFilePath,
                enhancedTranscription = _enhancedTranscription,
                sessionSaved = _sessionSaved,
                transcriptionSession = _transcriptionSession,
                completedSteps = completedSteps.toList(),
                failedSteps = failedSteps.toList(),
                errors = errors.toList(),
                startedAt = _startedAt ?: 0L,
                completedAt = _completedAt ?: 0L
            )
        }
    }
}
