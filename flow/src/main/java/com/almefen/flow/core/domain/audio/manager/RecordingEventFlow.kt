/*
 * Turns a flow of audio events into a flow of transcription events for one session. Each collect
 * call collects the source again, through a new RecordingEventMappingCollector for that session.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.service.AudioEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingEventFlow(
    private val source: Flow<AudioEvent>,
    private val sessionId: String
) : Flow<GenerateTranscriptionEvent> {
    override suspend fun collect(collector: FlowCollector<GenerateTranscriptionEvent>) {
        source.collect(RecordingEventMappingCollector(downstream = collector, sessionId = sessionId))
    }
}
