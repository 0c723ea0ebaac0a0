/*
 * Shows the recording bubble overlay on Windows, preferring an external helper process and falling
 * back to the in-process renderer when that helper cannot be found or started. initialize forwards
 * renderer events into the shared events flow and caches the located executable. start then tries
 * the helper. When it succeeds, each state is serialized to JSON and sent to the process, and
 * lines the process reports are parsed into events. Otherwise the renderer shows the bubble.
 * currentState is kept in every mode, so whichever display becomes active is brought up to date at
 * once.
 */
package com.almefen.flow.core.presentation.platform.overlay

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import com.almefen.flow.core.presentation.platform.process.WindowsArtifactLocator
import com.almefen.flow.core.presentation.platform.process.WindowsProcessHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json

internal class WindowsBubbleOverlayCoordinator(private val coroutineContextProvider: CoroutineContextProvider, private val renderer: BubbleRenderer, private val json: Json) : BubbleOverlayCoordinator, Loggeable {
    /**
     * SupervisorJob keeps a failing send or event collection from cancelling the scope and the
     * other coroutines in it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    /**
     * The spare buffer lets tryEmit from the renderer callback succeed without suspending; once 64
     * events wait on slow subscribers, further tryEmit calls fail and the event is dropped.
     */
    private val _events = MutableSharedFlow<BubbleOverlayEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<BubbleOverlayEvent> = _events.asSharedFlow()

    private var helperExecutable: File? = null
    private var processHelper: WindowsProcessHelper? = null
    private var eventCollectorJob: Job? = null
    /**
     * This is the last state passed to updateState, replayed when the helper starts or the
     * renderer takes over.
     */
    private var currentState = BubbleOverlayState()
    /**
     * Decides whether updateState goes to the process or to the renderer; it is true only after a
     * successful helper start.
     */
    private var usingNativeHelper = false

    override fun initialize() {
        renderer.setOnEvent { event ->
            _events.tryEmit(event)
        }
        helperExecutable = WindowsArtifactLocator.locate()
        info {
            "Windows overlay coordinator initialized. helperExecutable=${helperExecutable?.absolutePath ?: "<not found>"}"
        }
    }

    override fun start() {
        info {
            "Starting Windows bubble overlay. usingNativeHelper=$usingNativeHelper, helperExecutable=${helperExecutable?.absolutePath ?: "<not found>"}"
        }
        // A restart is skipped only if the helper is still alive; a dead helper falls through and
        // a new process is launched.
        if (usingNativeHelper) {
            // Check if process is still running
            if (processHelper?.isRunning() == true) {
                debug { "Native Windows overlay helper already running" }
                return
            }
        }

        if (startNativeHelper()) {
            return
        }

        usingNativeHelper = false
        renderer.showBubble()
        renderer.updateState(currentState)

        warn { "Windows native overlay helper not available; falling back to Compose overlay" }
    }

    override fun stop() {
        // Every step is null-checked, so cleanup or a repeated stop just repeats harmless
        // teardown.
        eventCollectorJob?.cancel()
        eventCollectorJob = null

        processHelper?.stop()
        processHelper = null

        renderer.removeBubble()
        usingNativeHelper = false
    }

    override fun cleanup() {
        stop()
    }

    override fun updateState(state: BubbleOverlayState) {
        currentState = state

        if (usingNativeHelper) {
            // The state is encoded on the caller's thread, while the send runs in the io scope so
            // the caller never waits on process I/O.
            val command = json.encodeToString(BubbleOverlayState.serializer(), state)
            coroutineScope.launch {
                // processHelper is read when the coroutine runs, so a command launched just before
                // stop is skipped.
                processHelper?.send(command)
            }
        } else {
            renderer.updateState(state)
        }
    }

    private fun startNativeHelper(): Boolean {
        // The lookup is repeated if initialize found nothing or was never called.
        val executable = helperExecutable ?: WindowsArtifactLocator.locate()
        if (executable == null) {
            warn { "RecordingOverlay.exe was not found. Falling back to Compose overlay." }

            return false
        }

        info { "Attempting to start native Windows overlay helper from ${executable.absolutePath}" }

        val helper = WindowsProcessHelper(
            executable = executable,
            coroutineScope = coroutineScope,
            coroutineContextProvider = coroutineContextProvider
        )

        return try {
            helper.start()
            processHelper = helper
            helperExecutable = executable
            // The flag must be set before the updateState call below, so the replayed state goes
            // to the helper instead of the renderer.
            usingNativeHelper = true
            startEventParsing(helper)
            updateState(currentState)

            info {
                "Started native Windows overlay helper at ${executable.absolutePath}. processRunning=${processHelper?.isRunning() ?: false}"
            }

            true
        } catch (exception: Exception) {
            // Resetting here makes start fall back to the renderer after any start or setup
            // failure.
            processHelper = null
            usingNativeHelper = false

            error(exception) { "Unable to start native Windows overlay helper" }

            false
        }
    }

    private fun startEventParsing(helper: WindowsProcessHelper) {
        // Cancelling the previous collector leaves only one coroutine reading helper output.
        eventCollectorJob?.cancel()
        eventCollectorJob = coroutineScope.launch {
            helper.readEvents().collect { eventName ->
                parseEvent(eventName)?.let { event ->
                    _events.emit(event)
                }
            }
        }
    }

    private fun parseEvent(rawEvent: String): BubbleOverlayEvent? {
        // Only an exact match maps to an event; anything else, e.g. "handleTap " with a trailing
        // space, yields null and is ignored.
        return if (rawEvent == "handleTap") {
            BubbleOverlayEvent.HandleTap
        } else {
            null
        }
    }

}
