/*
 * Maps each audio event, one for one, to the matching transcription event tagged with this
 * collector's session id, then emits it downstream.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.service.AudioEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingEventMappingCollector(
    private val downstream: FlowCollector<GenerateTranscriptionEvent>,
    private val sessionId: String
) : FlowCollector<AudioEvent> {

    override suspend fun emit(value: AudioEvent) {
        // The when is an expression with no else branch, so it must cover every AudioEvent
        // subtype, and a new subtype needs a case here.
        val mapped = when (value) {
            is AudioEvent.RecordingStarted -> GenerateTranscriptionEvent.RecordingStarted(sessionId)

            is AudioEvent.RecordingStopped -> GenerateTranscriptionEvent.RecordingCompleted(sessionId)

            is AudioEvent.AudioData -> GenerateTranscriptionEvent.Recording(sessionId)

            is AudioEvent.AmplitudeChanged -> GenerateTranscriptionEvent.AmplitudeChanged(
                sessionId = sessionId, amplitude = value.amplitude
            )
        }
        downstream.emit(mapped)
    }
}
