/*
 * Drives a transcription session in three stages: live events from the stream manager, then the
 * enhancement use case, then the finalization use case, and each stage's events are republished on
 * their own shared flow. createSession must run first, since it installs the summary builder that
 * both later stages receive. processTranscription runs enhancement and then finalization on the IO
 * context.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.FinalizeTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager
import com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.generateUUID

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach

import org.koin.core.annotation.Single

@Single(binds = [TranscriptionManager::class, TranscriptionEvents::class])
class DefaultTranscriptionManager(
    private val streamTranscriptionManager: StreamTranscriptionManager,
    private val enhanceTranscriptionUseCase: EnhanceTranscriptionUseCase,
    private val finalizeTranscriptionUseCase: FinalizeTranscriptionUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) : TranscriptionManager, Loggeable {

    // Exposed as read-only flows
    private val _generateTranscriptionEvents = MutableSharedFlow<GenerateTranscriptionEvent>()
    /**
     * These shared flows have no replay or buffer, so events emitted while no one subscribes are
     * lost, and emit waits for slow subscribers, which in turn slows the upstream collection.
     */
    override val generateTranscriptionEvents: SharedFlow<GenerateTranscriptionEvent> =
        _generateTranscriptionEvents.asSharedFlow()
    private val _enhanceTranscriptionEvents = MutableSharedFlow<EnhanceTranscriptionEvent>()
    override val enhancementTranscriptionEvents: SharedFlow<EnhanceTranscriptionEvent> =
        _enhanceTranscriptionEvents.asSharedFlow()
    private val _finalizeTranscriptionEvents = MutableSharedFlow<FinalizeTranscriptionEvent>()
    override val finalizeTranscriptionEvents: SharedFlow<FinalizeTranscriptionEvent> =
        _finalizeTranscriptionEvents.asSharedFlow()
    
    /**
     * Holding the builder in an atomic reference makes a builder set by createSession visible to
     * coroutines that read it from other threads, such as the IO context.
     */
    private val summaryBuilderRef = atomic(ProcessingSummary.Builder())
    private var summaryBuilder: ProcessingSummary.Builder
        get() = summaryBuilderRef.value
        set(value) {
            summaryBuilderRef.value = value
        }

    /**
     * Generates a new id, starts a fresh summary builder tagged with it and returns the id;
     * calling it again discards the previous session's builder.
     */
    override fun createSession(): String {
        val context = generateUUID()
        summaryBuilder = ProcessingSummary.Builder(context)
        return context
    }

    /**
     * Suspends for as long as the stream's flow stays active and forwards every event to
     * generateTranscriptionEvents; it returns only once that flow completes or the caller is
     * cancelled.
     */
    override suspend fun startTranscription(sessionId: String) {
        withContext(coroutineContextProvider.io) {
            streamTranscriptionManager.start(sessionId)
                .onEach { event ->
                    verbose { "Transcription event: $event" }
                    // Enhancement reads the transcript from the session's summary builder.
                    if (event is GenerateTranscriptionEvent.TranscriptionCompleted) {
                        summaryBuilder.setTranscription(event.transcription)
                    }
                }
                .collect(_generateTranscriptionEvents)
        }
    }

    override suspend fun stopTranscription(sessionId: String) {
        verbose { "Stopping transcription" }
        streamTranscriptionManager.stop(sessionId)
    }

    override suspend fun cancelTranscription(sessionId: String) {
        verbose { "Cancelling transcription" }
        streamTranscriptionManager.cancel(sessionId)
    }

    override suspend fun enhanceTranscription() {
        verbose { "Fast enhancing transcription with Groq" }
        enhanceTranscriptionUseCase(summaryBuilder).collect(_enhanceTranscriptionEvents)
    }

    /**
     * Uses whichever builder is current at call time, so if createSession ran in between,
     * finalization gets a fresh builder rather than the one enhancement received.
     */
    override suspend fun finalizeTranscription(audioMetadata: AudioMetadata, config: AudioProcessingConfig) {
        verbose { "Finalizing transcription" }
        finalizeTranscriptionUseCase(audioMetadata, summaryBuilder, config).collect(_finalizeTranscriptionEvents)
    }

    override suspend fun processTranscription(audioMetadata: AudioMetadata, config: AudioProcessingConfig) {
        verbose { "Processing transcription" }
        withContext(coroutineContextProvider.io) {
            enhanceTranscriptionUseCase(summaryBuilder).collect(_enhanceTranscriptionEvents)
            // Starts only after the enhancement flow completes, since collect suspends until then;
            // if enhancement throws, finalization never runs.
            finalizeTranscription(audioMetadata, config)
        }
    }

    override fun cleanup() {
        // Delegates only to the stream manager, so the summary builder and the event flows are
        // left as they are.
        streamTranscriptionManager.cleanup()
    }
}
