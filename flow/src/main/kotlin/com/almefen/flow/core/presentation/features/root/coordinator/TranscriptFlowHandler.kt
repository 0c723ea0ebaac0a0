/*
 * Drives one dictation session through the transcription manager and turns its two event streams
 * into UI state, effects and typed text. initialize subscribes to the generation and enhancement
 * streams. start opens a session whose id gates every later event, and a cancel, a failure or a
 * final output closes it. A completed transcript either goes straight to output or, with
 * enhancement on, waits for the enhancement stream. The session id, transcript, duration and
 * config are plain fields shared between the public calls and the two collectors.
 */
package com.almefen.flow.core.presentation.features.root.coordinator

import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase
import com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.TranscriptCompletedEvent
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.coordinator.VoiceInputPhase
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.platform.audio.TranscriptionManager
import com.almefen.flow.core.presentation.platform.input.ActiveInputHandler
import com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One dictation at a time: record, transcribe, enhance and hand the text on. */
interface TranscriptFlowHandler {
    /**
     * The phase moves from STARTING to RECORDING to PROCESSING, and a reset to the default state
     * puts it back at READY.
     */
    val state: StateFlow<TranscriptState>
    val effect: SharedFlow<TranscriptEffect>

    /**
     * In the standard handler this subscribes to the manager's events. Without it, a started
     * session never leaves STARTING.
     */
    fun initialize()

    fun start()

    fun stop()

    fun cancel()

    fun cleanup()
}

/**
 * Dictation into the focused app: the enhanced text (formatted under smart format; the raw
 * transcript when enhancement is off or fails) is typed where the cursor is, with IDE @-mentions
 * resolved, and its words and recorded seconds are added to the user's word usage and stats. With
 * live transcription each final segment is typed as it arrives instead.
 */
class StandardTranscriptFlowHandler(
    private val audioTranscriptionManager: TranscriptionManager,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val atMentionPasteHandler: AtMentionPasteHandler,
    private val activeInputHandler: ActiveInputHandler,
    private val errorReporter: ErrorReporter,
    private val eventDispatcher: EventDispatcher,
    private val updateWordUsageUseCase: UpdateWordUsageUseCase,
    private val updateTranscriptionStatsUseCase: UpdateTranscriptionStatsUseCase,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) : TranscriptFlowHandler, Loggeable {
    private val scope = CoroutineScope(contextProvider.io + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()
    /**
     * Id of the open session, or null when idle. It blocks a second start, and events with any
     * other id are ignored.
     */
    private var sessionId: String? = null
    /**
     * The transcript is kept from TranscriptionCompleted so that a failed enhancement can still
     * output it.
     */
    private var rawTranscript: String = ""
    /**
     * Duration of the last completed recording, passed to the stats update in output.
     */
    private var duration: Double = 0.0
    /**
     * Read again at each start and null if the read failed. The "!= true" checks then treat an
     * option as off, while the "== false" checks treat it as on, so enhancement still runs.
     */
    private var localConfig: LocalConfig? = null
    /**
     * Whether a live segment has already been typed in this session, so that later segments get a
     * leading space.
     */
    private var liveTyped = false

    private val _state = MutableStateFlow(TranscriptState())
    override val state: StateFlow<TranscriptState> = _state.asStateFlow()
    private val _effect = MutableSharedFlow<TranscriptEffect>(extraBufferCapacity = 16)
    override val effect: SharedFlow<TranscriptEffect> = _effect.asSharedFlow()

    override fun initialize() {
        // Undispatched, so both subscriptions are active before initialize returns.
        scope.launch(errorHandler, start = CoroutineStart.UNDISPATCHED) {
            audioTranscriptionManager.generateTranscriptionEvents.collect(::onGenerateEvent)
        }
        scope.launch(errorHandler, start = CoroutineStart.UNDISPATCHED) {
            audioTranscriptionManager.enhancementTranscriptionEvents.collect(::onEnhanceEvent)
        }
    }

    override fun start() {
        // One session at a time: a start while a session is open does nothing.
        if (sessionId != null) return
        val id = audioTranscriptionManager.createSession()
        sessionId = id
        // The id and the STARTING state are set before the launch, so an immediate stop or cancel
        // already finds the session.
        _state.value = TranscriptState(phase = VoiceInputPhase.STARTING)
        liveTyped = false
        scope.launch(errorHandler) {
            // The config is loaded before recording starts, so the live, translation, enhancement
            // and format checks use the settings current at this start.
            localConfig = getLocalConfigUseCase().getOrNull()
            audioTranscriptionManager.startTranscription(id)
        }
    }

    override fun stop() {
        val id = sessionId ?: return
        // This only asks the manager to end recording. The session stays open until a completion,
        // failure, empty result or cancel event closes it.
        scope.launch(errorHandler) { audioTranscriptionManager.stopTranscription(id) }
    }

    override fun cancel() {
        val id = sessionId ?: return
        scope.launch(errorHandler) { audioTranscriptionManager.cancelTranscription(id) }
        // finish runs at once without waiting for the manager, so the UI returns to idle and later
        // events for this id fail the session check.
        finish()
    }

    override fun cleanup() {
        // This also cancels the two collectors, so initialize must run again before any events are
        // seen.
        scope.coroutineContext.cancelChildren()
        audioTranscriptionManager.cleanup()
        finish()
    }

    private suspend fun onGenerateEvent(event: GenerateTranscriptionEvent) {
        // Events for any session other than the open one are dropped, including those arriving
        // after finish has cleared the id.
        if (event.sessionId != sessionId) return
        when (event) {
            is GenerateTranscriptionEvent.RecordingStarted ->
                _state.update { it.copy(isRecording = true, phase = VoiceInputPhase.RECORDING) }
            is GenerateTranscriptionEvent.VoiceVisualizerConsumed ->
                _state.update { it.copy(amplitude = amplitudeOf(event.frame)) }
            is GenerateTranscriptionEvent.RecordingStopped ->
                _state.update { it.copy(isRecording = false, amplitude = 0f, isProcessing = true, phase = VoiceInputPhase.PROCESSING) }
            is GenerateTranscriptionEvent.RecordingCancelled -> finish()
            is GenerateTranscriptionEvent.TranscriptionEmpty -> fail(ProcessingError.EmptyTranscription, report = false)
            is GenerateTranscriptionEvent.Failed -> fail(event.error, report = true)
            is GenerateTranscriptionEvent.Transcribing -> {
                // Only final, non-empty segments are typed, and only with live transcription on.
                // For example, final segments "Hello" and "world" are pasted as "Hello" and then "
                // world".
                val text = event.text.trim()
                if (localConfig?.liveTranscription != true || !event.isFinal || text.isEmpty()) return
                activeInputHandler.paste(if (liveTyped) " $text" else text)
                liveTyped = true
            }
            is GenerateTranscriptionEvent.TranscriptionCompleted -> {
                // The translation is used only when translation is enabled and the event carries
                // one. If translation is on but the translation is null, the transcript is used.
                val translate = localConfig?.enableTranslation == true
                rawTranscript = event.transcription.translation?.takeIf { translate } ?: event.transcription.transcript
                duration = event.audioData.duration
                // Only an explicit false skips enhancement. A missing config still goes through
                // processTranscription and waits for an enhancement event.
                if (localConfig?.aiEnhancement == false) {
                    audioTranscriptionManager.finalizeTranscription(event.audioData.metadata, AudioProcessingConfig())
                    output(rawTranscript)
                } else {
                    audioTranscriptionManager.processTranscription(event.audioData.metadata, AudioProcessingConfig())
                }
            }
            else -> Unit
        }
    }

    private suspend fun onEnhanceEvent(event: EnhanceTranscriptionEvent) {
        if (event.sessionId != sessionId) return
        // With smart format off, the enhanced plain text is used. With it on, or with no config,
        // the formatted text is used.
        when (event) {
            is EnhanceTranscriptionEvent.Completed ->
                output(if (localConfig?.smartFormat == false) event.enhanced.plainText else event.enhanced.text)
            is EnhanceTranscriptionEvent.Failed -> {
                // A failed enhancement is reported but not surfaced as Failed. The raw transcript
                // is output instead.
                errorReporter.report(event.error)
                output(rawTranscript)
            }
            is EnhanceTranscriptionEvent.Started -> Unit
        }
    }

    private suspend fun output(text: String) {
        // Nothing happens if the session is already closed, for example by a cancel that raced the
        // result.
        val id = sessionId ?: return
        // finish comes first, so the UI is idle and a new start is accepted while the paste and
        // the stats updates run.
        finish()
        // A blank result ends the session with no paste, effect or stats update.
        if (text.isBlank()) return
        // Live transcription has typed the text already.
        if (localConfig?.liveTranscription != true) atMentionPasteHandler.paste(text)
        eventDispatcher.emit(TranscriptCompletedEvent(id, text))
        _effect.emit(TranscriptEffect.Completed(text))
        // Words are runs of non-whitespace. For example, "  hi  there " splits into "", "hi",
        // "there" and "", which counts as 2.
        val words = text.split(Regex("\\s+")).count { it.isNotBlank() }
        updateWordUsageUseCase(words)
        updateTranscriptionStatsUseCase(words, duration)
    }

    private suspend fun fail(error: AppError, report: Boolean) {
        finish()
        // An empty transcription is not reported, but it is still emitted to the UI as Failed.
        if (report) errorReporter.report(error)
        _effect.emit(TranscriptEffect.Failed(error))
    }

    /**
     * This leaves liveTyped and localConfig alone. start resets them for the next session.
     */
    private fun finish() {
        sessionId = null
        _state.value = TranscriptState()
    }

    /** Root mean square of a 16-bit little-endian PCM frame, from 0 to 1. */
    private fun amplitudeOf(frame: ByteArray): Float {
        // An odd trailing byte is ignored, and an empty or one-byte frame gives 0.
        val samples = frame.size / 2
        if (samples == 0) return 0f
        var sum = 0.0
        for (i in 0 until samples) {
            // The low byte is taken unsigned, and the high byte keeps its sign through shl 8,
            // which yields a signed sample. For example, bytes 0x00 then 0x80 give -32768.
            val sample = (frame[2 * i].toInt() and 0xFF) or (frame[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // The RMS is divided by 32767. A constant 16384 gives about 0.5, and a full-scale -32768
        // gives just over 1, which is clamped to 1.
        return (sqrt(sum / samples) / Short.MAX_VALUE).toFloat().coerceIn(0f, 1f)
    }
}
