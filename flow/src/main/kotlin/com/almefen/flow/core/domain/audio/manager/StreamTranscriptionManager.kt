/*
 * Runs one streaming speech-to-text session: start returns a cold flow which, when collected,
 * launches an audio job that feeds recorded frames to the speech-to-text repository and a
 * transcription job that collects the recognized segments. Both jobs report events through the
 * flow's channel. Final segments build up in a lock-guarded list and are combined with the
 * recorded audio when the transcription stream ends. Configs and the microphone are cached by a
 * coroutine started at construction, which reloads them on config events. stop ends the streams
 * normally, cancel drops the segments and tears down, and cleanup is shared by every exit path.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.audio.service.AudioRecordingSession
import com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.events.UserConfigCreated
import com.almefen.flow.core.domain.events.UserConfigDeleted
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AudioError
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.domain.values.zip

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.locks.SynchronizedObject
import kotlinx.atomicfu.locks.synchronized
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StreamTranscriptionManager(
    private val recordingSession: AudioRecordingSession,
    private val speechToTextRepository: SpeechToTextRepository,
    private val combineTranscriptionUseCase: CombineTranscriptionUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val getSelectedMicrophoneUseCase: GetSelectedMicrophoneUseCase,
    private val eventDispatcher: EventDispatcher,
    coroutineContextProvider: CoroutineContextProvider,
) : Loggeable {

    /**
     * SupervisorJob keeps a failing child (audio, transcription or config observer) from
     * cancelling its siblings or the scope.
     */
    private val internalScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.default)

    /**
     * Set by cancel when nothing is running, and consumed by start only when the ids match. For
     * example, cancel("b") followed by start("a") leaves the flag set for a later start("b").
     */
    private val pendingCancelSessionId = atomic<String?>(null)
    /**
     * Holds only final segments. start, cancel, the transcription job and finalizeTranscription
     * touch it from different coroutines, so every access goes through segmentsLock.
     */
    private val _segments = mutableListOf<TranscriptionFrame>()
    private val segmentsLock = SynchronizedObject()
    /**
     * The active channelFlow's channel, or null after cleanup. Once it is null, the jobs'
     * safe-call sends do nothing.
     */
    private var eventChannel: SendChannel<GenerateTranscriptionEvent>? = null

    /**
     * These caches are written both by the observer coroutine and by start. Null means the load
     * has not happened yet or getOrNull found no value.
     */
    private var cachedUserConfig: UserConfig? = null
    private var cachedLocalConfig: LocalConfig? = null
    private var cachedMicrophone: Microphone? = null
    private var audioJob: Job? = null
    private var transcriptionJob: Job? = null

    init {
        observeConfigChanges()
    }

    /**
     * The stale-job check and the segment clear run when start is called. Everything inside
     * channelFlow runs only once the returned flow is collected.
     */
    fun start(sessionId: String): Flow<GenerateTranscriptionEvent> {

        // Cancels a previous session's jobs and detaches its channel, so its late events cannot
        // reach the new flow.
        if (audioJob?.isActive == true || transcriptionJob?.isActive == true) {
            verbose { "Stale jobs detected — forcing cleanup before restart. audioJob ${audioJob?.isActive} transcriptionJob ${transcriptionJob?.isActive}" }
            cleanup()
        }

        synchronized(segmentsLock) { _segments.clear() }
        verbose { "Starting transcription session: $sessionId" }
        return channelFlow {
            // Published first so the jobs, cancel and finalizeTranscription can send into this
            // flow.
            eventChannel = channel
            send(GenerateTranscriptionEvent.Started(sessionId))

            // Check if a cancel was requested before we even started
            if (pendingCancelSessionId.value == sessionId) {
                pendingCancelSessionId.value = null
                verbose { "Pending cancel for this session — aborting transcription start" }
                send(GenerateTranscriptionEvent.RecordingCancelled(sessionId))
                return@channelFlow
            }

            // Covers the case where the observer's initial load has not finished yet or came back
            // empty.
            if (cachedUserConfig == null) {
                refreshUserConfig()
            }

            if (cachedLocalConfig == null || cachedMicrophone == null) {
                refreshLocalConfig()
            }

            val userConfig = cachedUserConfig
            val localConfig = cachedLocalConfig
            val microphone = cachedMicrophone

            // A missing microphone is reported as MicrophoneNotFound. A missing user config, local
            // config or audio format is reported as a generic failure.
            if (microphone != null) {
                if (userConfig != null && localConfig != null && microphone.audioFormat != null) {
                    // Both jobs run in internalScope rather than the flow's scope, so the joins
                    // below are what keep the flow open while they work.
                    startRecording(sessionId, userConfig, microphone.id)
                    startTranscription(sessionId, userConfig, localConfig, microphone.audioFormat)
                } else {
                    verbose { "Failed to load configs" }
                    send(
                        GenerateTranscriptionEvent.Failed(
                            sessionId,
                            UnknownError("Failed to load configs")
                        )
                    )
                    cleanup()
                }
            } else {
                warn { "Failed to start transcription: microphone not found" }
                send(GenerateTranscriptionEvent.Failed(sessionId, AudioError.MicrophoneNotFound))
                cleanup()
            }

            // Suspends until both jobs finish. After cleanup the fields are null and these joins
            // return at once.
            audioJob?.join()
            transcriptionJob?.join()
        }.onCompletion {
            verbose { "Recording flow completed" }
            cleanup()
        }
    }

    /**
     * Asks recording and speech-to-text to stop instead of cancelling the jobs. The streams then
     * end normally, and the transcription job's onCompletion can finalize the segments collected
     * so far.
     */
    suspend fun stop(sessionId: String) {
        if (audioJob?.isActive != true && transcriptionJob?.isActive != true) {
            verbose { "stop() called but nothing is running — ignoring" }
            return
        }
        verbose { "Stopping transcription session" }
        recordingSession.stop(sessionId)
        speechToTextRepository.stopTranscription(sessionId)
    }

    /**
     * When a session is running, segments are cleared first so no finalization can combine them.
     * trySend is used because this function does not suspend, and cleanup then detaches the
     * channel and cancels both jobs.
     */
    fun cancel(sessionId: String) {
        if (audioJob?.isActive != true && transcriptionJob?.isActive != true) {
            verbose { "cancel() called but nothing is running — setting pending cancel for session $sessionId" }
            pendingCancelSessionId.value = sessionId
            return
        }
        verbose { "Cancelling transcription session — discarding segments" }
        synchronized(segmentsLock) { _segments.clear() }
        eventChannel?.trySend(GenerateTranscriptionEvent.RecordingCancelled(sessionId))
        cleanup()
    }

    /**
     * Audio frames go to the speech-to-text repository in onEach before they become visualizer
     * events, so transcription receives audio in recording order.
     */
    private fun startRecording(
        sessionId: String,
        userConfig: UserConfig,
        microphoneId: String
    ) {
        audioJob = internalScope.launch {

            info { "Starting recording session=$sessionId microphoneId=$microphoneId sounds=${userConfig.interactionSounds}" }
            recordingSession.setSoundEnabled(userConfig.interactionSounds)
            recordingSession.start(sessionId, microphoneId)
                .catch { throwable ->
                    verbose { "Recording error: $throwable" }
                    eventChannel?.trySend(
                        GenerateTranscriptionEvent.Failed(sessionId, UnknownError(throwable))
                    )
                }
                .onEach {
                    when (it) {
                        is RecordingSessionFrame.Start -> verbose { "Recording started" }
                        is RecordingSessionFrame.Audio -> speechToTextRepository.sendAudio(it.frame)
                        is RecordingSessionFrame.Stop -> verbose { "Recording stopped, duration: ${it.audioData.duration}" }
                    }
                }
                .map {
                    when (it) {
                        is RecordingSessionFrame.Start -> GenerateTranscriptionEvent.RecordingStarted(sessionId)
                        is RecordingSessionFrame.Audio -> GenerateTranscriptionEvent.VoiceVisualizerConsumed(sessionId, it.frame)
                        is RecordingSessionFrame.Stop -> GenerateTranscriptionEvent.RecordingStopped(sessionId, it.audioData.duration)
                    }
                }
                .onCompletion {
                    verbose { "Recording collection completed" }
                    // Also runs when the job is cancelled. cleanup calls it as well, so it may run
                    // twice for one session.
                    recordingSession.cleanup()
                }
                .collect { event ->
                    eventChannel?.trySend(event)
                }
        }
    }

    private fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat
    ) {
        transcriptionJob = internalScope.launch {
            verbose { "Starting transcription" }
            // Each result overwrites this flag, so it reflects only the latest result. For
            // example, a failure followed by a success leaves it false.
            var failed = false
            speechToTextRepository
                .startTranscription(sessionId, userConfig, localConfig, audioFormat)
                .onEach { failed = it is Result.Failure }
                .mapNotNull { it.getOrNull() }
                .filter { it is TranscriptionFrame.Result }
                .map {
                    // filter does not narrow the type, so this cast restates what the filter
                    // already guarantees.
                    it as TranscriptionFrame.Result
                    verbose {
                        buildString {
                            append(" ● Transcription frame received")
                            append("\n • Text: ${it.segment.text}")
                            append("\n • Is Final: ${it.segment.isFinal}")
                            append("\n • No Speech Probability: ${it.segment.noSpeechProbability}")
                            append("\n • Avg Logprob: ${it.segment.averageLogProbability}")
                            append("\n• Compression ratio: ${it.segment.compressionRatio}")
                        }
                    }
                    // Partial segments are still emitted as Transcribing but are never stored, so
                    // only final ones reach finalizeTranscription.
                    if (it.segment.isFinal) synchronized(segmentsLock) { _segments.add(it) }
                    GenerateTranscriptionEvent.Transcribing(sessionId, it.segment.text, it.segment.isFinal)
                }
                .onCompletion { cause ->
                    // Runs on normal end, error and cancellation alike, so every session that
                    // reached transcription sends exactly one of TranscriptionEmpty,
                    // TranscriptionCompleted or Failed, unless cancel() has already cleared the
                    // channel. A speech-to-text stream that fails (it throws, or its last result
                    // is a failure, as when the service can't be reached) before any final
                    // segment ends the session as Failed, recording included.
                    if (cause !is CancellationException && (cause != null || failed) && synchronized(segmentsLock) { _segments.isEmpty() }) {
                        eventChannel?.send(GenerateTranscriptionEvent.Failed(sessionId, ProcessingError.TranscriptionFailed))
                        cleanup()
                    } else {
                        finalizeTranscription(sessionId)
                    }
                }
                .collect { event ->
                    eventChannel?.trySend(event)
                }
        }
    }

    /**
     * Takes a snapshot under the lock so that the suspending combine runs without holding
     * segmentsLock.
     */
    private suspend fun finalizeTranscription(sessionId: String) {
        val segments = synchronized(segmentsLock) { _segments.toList() }
        if (segments.isEmpty()) {
            verbose { "No segments to finalize — no speech detected" }
            eventChannel?.send(GenerateTranscriptionEvent.TranscriptionEmpty(sessionId))
            return
        }
        // Success carries the combined transcription paired with the recorded audio. A failure
        // from either side is reported as Failed with its error.
        when (val result = combineTranscriptionUseCase.invoke(segments).zip(recordingSession.audio)) {
            is Result.Success -> {
                val (transcription, audioData) = result.data
                // Cleared only on success. After a failure the segments remain until the next
                // start or cancel clears them.
                synchronized(segmentsLock) { _segments.clear() }
                verbose { "Transcription completed" }
                eventChannel?.send(
                    GenerateTranscriptionEvent.TranscriptionCompleted(sessionId, transcription, audioData)
                )
            }

            is Result.Failure -> {
                val error = result.error
                verbose { "Error finalizing transcription: $error" }
                eventChannel?.send(GenerateTranscriptionEvent.Failed(sessionId, error))
            }
        }
    }

    /**
     * The collect never returns on its own, so this coroutine lives as long as internalScope.
     */
    private fun observeConfigChanges() {
        internalScope.launch {
            // Pre-cache configs
            refreshUserConfig()
            refreshLocalConfig()

            // Listen for config events to refresh cache
            eventDispatcher.events.collect { event ->
                when (event) {
                    // Every user-config event reloads the config from the use case rather than
                    // patching the cache.
                    UserConfigChanged,
                    UserConfigCreated,
                    UserConfigDeleted -> refreshUserConfig()

                    LocalConfigChanged -> refreshLocalConfig()
                    else -> {}
                }
            }
        }
    }

    private suspend fun refreshUserConfig() {
        cachedUserConfig = getUserConfigUseCase().getOrNull()
        verbose { "User config refreshed: $cachedUserConfig" }
    }

    private suspend fun refreshLocalConfig() {
        cachedLocalConfig = getLocalConfigUseCase().getOrNull()
        // The microphone is re-read along with the local config, so LocalConfigChanged also picks
        // up a new microphone selection.
        cachedMicrophone = getSelectedMicrophoneUseCase().getOrNull()
        verbose { "Local config refreshed: $cachedLocalConfig, microphone: ${cachedMicrophone?.id}" }
    }

    /**
     * Can run several times per session, from start, cancel, the failure paths and flow
     * completion. Each step tolerates a repeat because the job calls are null-safe.
     */
    fun cleanup() {
        recordingSession.cleanup()
        // Launched because the repository's cleanup suspends and this function does not, so it
        // completes some time after cleanup returns.
        internalScope.launch { speechToTextRepository.cleanup() }
        // The channel is detached before the jobs are cancelled, so sends from their completion
        // handlers go nowhere.
        eventChannel = null
        audioJob?.cancel()
        transcriptionJob?.cancel()
        audioJob = null
        transcriptionJob = null
    }
}
