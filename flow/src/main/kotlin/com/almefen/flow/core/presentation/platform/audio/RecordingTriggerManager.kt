/*
 * Turns raw key events into Start and Stop recording triggers.
 * DefaultRecordingTriggerManager.enable replaces any earlier listener with a new
 * KeyboardTriggerHandler for the given hotkey and a coroutine that feeds it key events, and the
 * handler's decisions are pushed into the triggers shared flow. disable stops the feed, and reset
 * clears the handler's recording flags. The handler tracks pressed keys plus recording and
 * hands-free flags, and reacts to the hotkey becoming held or released and to Space while it is
 * held.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory
import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

enum class RecordingTrigger { Start, Stop }

/** Turns the global hotkey into start and stop triggers while enabled. */
interface RecordingTriggerManager {
    val triggers: SharedFlow<RecordingTrigger>

    fun enable(hotkeys: List<String>)

    fun disable()

    /** Forgets a recording that ended elsewhere (cancelled or failed), so the next press starts one. */
    fun reset()
}

/**
 * Holding every key of the hotkey records until one is let go. Pressing Space while holding them
 * keeps recording hands-free until the hotkey is pressed again.
 */
class KeyboardTriggerHandler(
    private val hotkeys: List<String>,
    private val onTrigger: (RecordingTrigger) -> Unit,
) {
    private val pressed = mutableSetOf<String>()
    private var recording = false
    private var handsFree = false

    /**
     * handleKeyEvent and reset both lock on the handler, since reset can be called from outside
     * the collecting coroutine.
     */
    @Synchronized
    fun handleKeyEvent(event: KeyMonitor.KeyEvent) {
        // Comparing held before and after this event finds the edges: with hotkey [Ctrl, Alt],
        // pressing Alt while Ctrl is down makes held true and, if nothing is recording, sends
        // Start.
        val wasHeld = isHotkeyHeld()
        if (event.isPressed) pressed.add(event.keyName) else pressed.remove(event.keyName)
        val held = isHotkeyHeld()
        when {
            // The first matching branch wins. In hands-free mode, releasing the hotkey sends
            // nothing because the last branch needs !handsFree, and the next full press sends Stop
            // here.
            held && !wasHeld && recording && handsFree -> {
                handsFree = false
                recording = false
                onTrigger(RecordingTrigger.Stop)
            }
            held && !wasHeld && !recording -> {
                recording = true
                onTrigger(RecordingTrigger.Start)
            }
            // Space is also added to pressed, which does not disturb held, since held only checks
            // that all hotkey keys are present.
            held && recording && event.isPressed && event.keyName == HANDS_FREE_KEY -> handsFree = true
            !held && wasHeld && recording && !handsFree -> {
                recording = false
                onTrigger(RecordingTrigger.Stop)
            }
        }
    }

    @Synchronized
    fun reset() {
        recording = false
        handsFree = false
    }

    /**
     * containsAll on an empty list is true, so the isNotEmpty check keeps an empty hotkey from
     * counting as held.
     */
    private fun isHotkeyHeld() = hotkeys.isNotEmpty() && pressed.containsAll(hotkeys)

    companion object {
        const val HANDS_FREE_KEY = "Space"
    }
}

class DefaultRecordingTriggerManager(
    private val keyEventSourceFactory: KeyEventSourceFactory,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) : RecordingTriggerManager, Loggeable {
    /**
     * SupervisorJob keeps one failed listening job from cancelling the scope, so a later enable
     * can still launch.
     */
    private val scope = CoroutineScope(contextProvider.io + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()
    private var listeningJob: Job? = null
    private var handler: KeyboardTriggerHandler? = null

    /**
     * tryEmit never suspends: with collectors, up to 16 triggers can wait in the buffer and any
     * beyond that are dropped; with no collectors, the trigger is lost.
     */
    private val _triggers = MutableSharedFlow<RecordingTrigger>(extraBufferCapacity = 16)
    override val triggers: SharedFlow<RecordingTrigger> = _triggers.asSharedFlow()

    override fun enable(hotkeys: List<String>) {
        // Only one listener runs at a time, and the new handler starts with no keys pressed and
        // nothing recording.
        disable()
        val handler = KeyboardTriggerHandler(hotkeys) { _triggers.tryEmit(it) }.also { this.handler = it }
        debug { "Hotkeys enabled: $hotkeys" }
        listeningJob = scope.launch(errorHandler) {
            KeyEventFilterFlow(keyEventSourceFactory.create())
                .map { it as KeyMonitor.KeyEvent }
                .collect(KeyEventCollector(handler))
        }
    }

    override fun reset() {
        handler?.reset()
    }

    override fun disable() {
        listeningJob?.cancel()
        listeningJob = null
    }
}
