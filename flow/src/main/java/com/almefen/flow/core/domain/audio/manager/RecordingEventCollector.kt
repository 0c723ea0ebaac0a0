/*
 * Passes each recording event to the manager's event channel, skipping the send when the channel
 * is null. When a RecordingCompleted event arrives, it also launches the block built by
 * completeRecordingJob in the manager's internal scope.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RecordingEventCollector(
    private val manager: StreamTranscriptionManager
) : FlowCollector<GenerateTranscriptionEvent> {

    override suspend fun emit(event: GenerateTranscriptionEvent) {
        manager.eventChannel?.send(event)
        if (event is GenerateTranscriptionEvent.RecordingCompleted) {
            manager.verbose { "RecordingCompleted emitted — cancelling audio job" }
            // launch does not wait for the block, so emit returns right away and upstream emission
            // carries on.
            manager.internalScope.launch(block = completeRecordingJob(manager = manager))
        }
    }
}
