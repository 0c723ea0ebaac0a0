/*
 * Routes dictation requests from the UI and from recording triggers into the transcript flow
 * handler, and checks microphone permission before any start. Initialize must come first: it
 * starts the handler's event collection, subscribes to the trigger stream, and resets the trigger
 * manager whenever the phase returns to READY. State is the handler's own flow passed through
 * unchanged, and the effect flow merges this class's permission effect with the handler's effects.
 * cleanup disables triggers, cleans up the handler and cancels what was launched here, but it
 * leaves the scope open for a later Initialize.
 */
package com.almefen.flow.core.presentation.features.root.coordinator

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.coordinator.VoiceInputPhase
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.platform.audio.RecordingTrigger
import com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import com.almefen.flow.core.presentation.platform.permission.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Snapshot of one dictation for the UI. The defaults are the idle state, which the standard
 * handler restores whenever a dictation ends.
 */
data class TranscriptState(
    val isRecording: Boolean = false,
    val amplitude: Float = 0f,
    val isProcessing: Boolean = false,
    val phase: VoiceInputPhase = VoiceInputPhase.READY,
)

/**
 * Requests from the UI. Initialize has to precede the others for hotkey, bubble and keyboard
 * triggers to reach the handler.
 */
sealed interface TranscriptEvent {
    data object Initialize : TranscriptEvent
    data object EnableHotkeys : TranscriptEvent
    data object DisableHotkeys : TranscriptEvent
    data object ToggleRecording : TranscriptEvent
    data object CancelRecording : TranscriptEvent
    data object StartTranscription : TranscriptEvent
    data object StopTranscription : TranscriptEvent
}

/**
 * One-shot outcomes: Completed carries the text that was output, Failed carries the error, and
 * MissingPermissions signals a start refused for lack of microphone access.
 */
sealed interface TranscriptEffect {
    data class Completed(val text: String) : TranscriptEffect
    data class Failed(val error: AppError) : TranscriptEffect
    data object MissingPermissions : TranscriptEffect
}

/** Dictation's front door: hotkey, bubble and keyboard triggers start and stop the flow handler. */
class TranscriptCoordinator(
    private val transcriptFlowHandler: TranscriptFlowHandler,
    private val recordingTriggerManager: RecordingTriggerManager,
    private val getTriggerHotkeysUseCase: GetTriggerHotkeysUseCase,
    private val permissionOrchestrator: PermissionOrchestrator,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the long-lived collectors, and
     * errorHandler is passed to each launch as its context.
     */
    private val scope = CoroutineScope(contextProvider.io + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()
    /**
     * extraBufferCapacity lets tryEmit succeed without suspending until 16 effects are pending.
     * With no subscriber and no replay, an emission is dropped.
     */
    private val _effect = MutableSharedFlow<TranscriptEffect>(extraBufferCapacity = 16)

    val state: StateFlow<TranscriptState> = transcriptFlowHandler.state
    /**
     * Collectors get both sources interleaved in arrival order. Neither source replays, so effects
     * emitted before collection starts are not seen.
     */
    val effect: Flow<TranscriptEffect> = merge(_effect, transcriptFlowHandler.effect)

    fun onEvent(event: TranscriptEvent) {
        when (event) {
            TranscriptEvent.Initialize -> {
                transcriptFlowHandler.initialize()
                // Subscribed at once: triggers that come before a subscriber are dropped.
                scope.launch(errorHandler, start = CoroutineStart.UNDISPATCHED) {
                    recordingTriggerManager.triggers.collect { trigger ->
                        when (trigger) {
                            RecordingTrigger.Start -> start()
                            // A stop from a trigger skips the permission check, because only
                            // starting needs the microphone.
                            RecordingTrigger.Stop -> transcriptFlowHandler.stop()
                        }
                    }
                }
                // A dictation cancelled from the bubble or failed leaves the hotkey no stale hands-free mode.
                // Undispatched, so the current READY is seen now and not after the first press has started one.
                scope.launch(errorHandler, start = CoroutineStart.UNDISPATCHED) {
                    state.filter { it.phase == VoiceInputPhase.READY }.collect { recordingTriggerManager.reset() }
                }
            }
            TranscriptEvent.EnableHotkeys -> scope.launch(errorHandler) {
                // If the hotkey lookup fails, the trigger manager is left as it was rather than
                // being enabled with nothing.
                getTriggerHotkeysUseCase().getOrNull()?.let(recordingTriggerManager::enable)
            }
            TranscriptEvent.DisableHotkeys -> recordingTriggerManager.disable()
            // The choice rests on isRecording, which is true only between RecordingStarted and
            // RecordingStopped. A press during STARTING or PROCESSING therefore calls start, which
            // the standard handler ignores while a session is open.
            TranscriptEvent.ToggleRecording -> if (state.value.isRecording) transcriptFlowHandler.stop() else start()
            TranscriptEvent.StartTranscription -> start()
            TranscriptEvent.StopTranscription -> transcriptFlowHandler.stop()
            TranscriptEvent.CancelRecording -> transcriptFlowHandler.cancel()
        }
    }

    private fun start() {
        // Any status other than Granted refuses the start. The effect goes out through tryEmit, so
        // this path never suspends and can run from the trigger collector or a UI call.
        if (permissionOrchestrator.check(Permission.Microphone) != PermissionStatus.Granted) {
            _effect.tryEmit(TranscriptEffect.MissingPermissions)
            return
        }
        transcriptFlowHandler.start()
    }

    fun cleanup() {
        recordingTriggerManager.disable()
        transcriptFlowHandler.cleanup()
        // cancelChildren stops both collectors but leaves the scope usable, so Initialize can
        // subscribe again after cleanup.
        scope.coroutineContext.cancelChildren()
    }
}
