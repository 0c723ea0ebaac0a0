/*
 * Polls the capture-capable sound devices on the IO dispatcher. Whenever their set of names
 * differs from the last one seen, it emits LocalConfigChanged through the EventDispatcher.
 * startMonitoring launches one polling coroutine in the class's own scope, and stopMonitoring
 * cancels it. After that, startMonitoring can launch a fresh one.
 */
package com.almefen.flow.core.data.audio.monitor

import com.almefen.flow.core.data.audio.platform.captureMixers
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.logging.Loggeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/** Watches the machine's microphones while monitoring is on. */
interface AudioDeviceMonitor {
    fun startMonitoring()
    fun stopMonitoring()
}

/**
 * Looks at the capture devices every two seconds; when the set changes it emits LocalConfigChanged,
 * on which the dictation manager reloads the selected microphone.
 */
@Single(binds = [AudioDeviceMonitor::class, Loggeable::class])
class DesktopAudioDeviceMonitor(
    private val eventDispatcher: EventDispatcher,
    coroutineContextProvider: CoroutineContextProvider,
) : AudioDeviceMonitor, Loggeable {
    private val scope = CoroutineScope(coroutineContextProvider.io)
    private var job: Job? = null

    override fun startMonitoring() {
        // A second start while polling is already running is ignored, so calls do not stack up
        // loops.
        if (job?.isActive == true) return
        job = scope.launch {
            // The baseline is taken before the first wait, so the devices present at start do not
            // trigger an event.
            var known = captureMixers().map { it.name }.toSet()
            while (isActive) {
                delay(POLL_MS)
                val now = captureMixers().map { it.name }.toSet()
                // Comparing sets ignores order. Unplugging one device of {A, B} gives {A} and one
                // event, and plugging it back gives another.
                if (now != known) {
                    info { "Microphones changed: $now" }
                    known = now
                    eventDispatcher.emit(LocalConfigChanged)
                }
            }
        }
    }

    override fun stopMonitoring() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val POLL_MS = 2_000L
    }
}
