/*
 * Holds the outcome of one audio-processing run as an immutable value, plus a builder that gathers
 * that outcome piece by piece from suspending code. Every builder setter, adder and read takes the
 * same coroutine Mutex, so concurrent steps can record results without interleaving their writes.
 * toSummary also runs under that lock and copies the step and error lists, so a built summary
 * stays fixed while the builder keeps changing. Nothing enforces call order: toSummary may be
 * called at any time and reflects whatever has been recorded so far.
 */
package com.almefen.flow.core.domain.audio.entities

import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.values.AppError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Audio Processing Summary entity representing the complete outcome of audio processing
 * Contains the results of the core processing steps along with the steps that failed and their errors
 */
data class ProcessingSummary(
    // Core processing results
    val sessionId: String = "",
    val transcription: Transcription? = null,
    val audioMetadata: AudioMetadata? = null,
    val isAudioUploaded: Boolean = false,
    val enhancedTranscription: EnhancedTranscription? = null,
    
    // Session management results
    val sessionSaved: Boolean = false,
    val transcriptionSession: TranscriptionSession? = null,
    
    // Processing metadata
    val completedSteps: List<ProcessingStep> = emptyList(),
    val failedSteps: List<ProcessingStep> = emptyList(),
    val errors: List<AppError> = emptyList(),
    
    // Performance metrics
    val startedAt: Long = 0L,
    val completedAt: Long = 0L
) {
    
    /**
     * Thread-safe builder for constructing ProcessingSummary incrementally
     */
    class Builder(val sessionId: String = "") {
        /**
         * The Mutex is not reentrant, so calling one builder method from inside another's withLock
         * block would suspend forever.
         */
        private val mutex = Mutex()
        
        // Core processing results
        private var _transcription: Transcription? = null
        private var _audioMetadata: AudioMetadata? = null
        private var _isAudioUploaded: Boolean = false
        private var _enhancedTranscription: EnhancedTranscription? = null
        
        // Session management results
        private var _sessionSaved: Boolean = false
        private var _transcriptionSession: TranscriptionSession? = null
        
        // Processing metadata
        private var _startedAt: Long? = null
        /**
         * Nullable so that "never set" is distinct from 0 inside the builder, though toSummary
         * turns both into 0L.
         */
        private var _completedAt: Long? = null
        /**
         * These lists keep insertion order and allow duplicates: adding the same step twice
         * records it twice.
         */
        private val completedSteps = mutableListOf<ProcessingStep>()
        private val failedSteps = mutableListOf<ProcessingStep>()
        private val errors = mutableListOf<AppError>()
        
        suspend fun setTranscription(result: Transcription?) = mutex.withLock {
            _transcription = result
        }
        /**
         * Reading under the lock returns the value from the last setTranscription call that has
         * finished.
         */
        suspend fun getTranscription(): Transcription? = mutex.withLock {
            _transcription
        }
        suspend fun setAudioMetadata(metadata: AudioMetadata?) = mutex.withLock {
            _audioMetadata = metadata
        }
        suspend fun setAudioUploaded(uploaded: Boolean) = mutex.withLock {
            _isAudioUploaded = uploaded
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
        suspend fun setStartedAt(timestamp: Long) = mutex.withLock {
            _startedAt = timestamp
        }
        suspend fun setCompletedAt(timestamp: Long) = mutex.withLock {
            _completedAt = timestamp
        }
        /**
         * The explicit Unit type is needed because withLock returns the block's result, and
         * without it the function would return the Boolean from add.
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
         * toList gives each summary its own list, so an addError made after this call does not
         * show up in a summary that was already built.
         */
        suspend fun toSummary(): ProcessingSummary = mutex.withLock {
            ProcessingSummary(
                sessionId = sessionId,
                transcription = _transcription,
                audioMetadata = _audioMetadata,
                isAudioUploaded = _isAudioUploaded,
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
