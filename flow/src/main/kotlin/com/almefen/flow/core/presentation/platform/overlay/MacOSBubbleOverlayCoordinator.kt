/*
 * Drives the macOS bubble overlay through a separate helper process started under the
 * RecordingOverlay name. start launches the helper and a collector that turns its raw text events
 * into overlay events. updateState serialises each state to JSON and sends it. stop and cleanup
 * cancel the collector and stop the helper. All work runs on one I/O scope whose supervisor job
 * keeps a failed child from cancelling the others.
 */
package com.almefen.flow.core.presentation.platform.overlay

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.platform.process.MacOSProcessHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json

class MacOSBubbleOverlayCoordinator(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val json: Json,
) : BubbleOverlayCoordinator, Loggeable {

    companion object {
        private const val HELPER_NAME = "RecordingOverlay"
    }

    private val coroutineScope =
        CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    /**
     * Emission suspends only once 64 buffered events are waiting on a slow collector.
     */
    private val _events = MutableSharedFlow<BubbleOverlayEvent>(
        extraBufferCapacity = 64,
    )

    override val events: SharedFlow<BubbleOverlayEvent> = _events.asSharedFlow()

    private var eventCollectorJob: Job? = null

    private val processHelper = MacOSProcessHelper(
        coroutineScope,
        coroutineContextProvider,
    )

    override fun initialize() {
        // No initialization needed - process is started on demand
    }

    /**
     * Keeps a second start from spawning another helper or a duplicate collector.
     */
    override fun start() {
        if (processHelper.isRunning()) {
            debug { "Already running" }
            return
        }

        debug { "Started" }
        processHelper.start(HELPER_NAME)

        // Start collecting events
        startEventParsing()
    }

    /**
     * The scope itself is never cancelled here, so start can run again later.
     */
    override fun stop() {
        eventCollectorJob?.cancel()
        processHelper.stop()
        debug { "Stopped" }
    }

    override fun cleanup() {
        eventCollectorJob?.cancel()
        processHelper.stop()
        debug { "Cleaned up" }
    }

    /**
     * Encoding happens on the caller's thread, and the send runs in a new coroutine so this call
     * returns immediately.
     */
    override fun updateState(state: BubbleOverlayState) {
        val command = json.encodeToString<BubbleOverlayState>(state)

        coroutineScope.launch {
            processHelper.send(command)
        }
    }

    private fun startEventParsing() {
        eventCollectorJob = coroutineScope.launch {
            processHelper.events.collect { rawEvent ->
                // Parse raw events and emit as BubbleOverlayEvent
                parseEvent(rawEvent)?.let { _events.emit(it) }
            }
        }
    }

    /**
     * Only the handleTap message maps to an event, and any other text is ignored.
     */
    private fun parseEvent(rawEvent: String): BubbleOverlayEvent? = when (rawEvent) {
        "handleTap" -> BubbleOverlayEvent.HandleTap
        else -> null
    }
}
