/*
 * Events for one session's recording and live transcription, all keyed by sessionId. They cover
 * recording start, cancel and stop, streamed text, an empty result, completion with the
 * transcription and its audio, and failure. VoiceVisualizerConsumed is a plain class rather than a
 * data class, so two instances with equal bytes are not equal.
 */
package com.almefen.flow.core.domain.audio.events

import com.almefen.flow.core.domain.audio.entities.AudioData
import com.almefen.flow.core.domain.audio.entities.Transcription
import com.almefen.flow.core.domain.values.AppError

sealed interface GenerateTranscriptionEvent {
    val sessionId: String

    data class Started(override val sessionId: String) : GenerateTranscriptionEvent
    data class RecordingStarted(override val sessionId: String) : GenerateTranscriptionEvent
    data class RecordingCancelled(override val sessionId: String) : GenerateTranscriptionEvent

    /** One captured chunk of audio, for the level meter. */
    class VoiceVisualizerConsumed(override val sessionId: String, val frame: ByteArray) : GenerateTranscriptionEvent

    /** @param duration recorded seconds. */
    data class RecordingStopped(override val sessionId: String, val duration: Double) : GenerateTranscriptionEvent
    /** @param isFinal the text of a final segment, which no longer changes. */
    data class Transcribing(override val sessionId: String, val text: String, val isFinal: Boolean = false) : GenerateTranscriptionEvent
    /**
     * A distinct outcome from Failed, which is the case that carries an AppError.
     */
    data class TranscriptionEmpty(override val sessionId: String) : GenerateTranscriptionEvent
    /**
     * Pairs the final transcription with the AudioData of the same recording.
     */
    data class TranscriptionCompleted(
        override val sessionId: String,
        val transcription: Transcription,
        val audioData: AudioData,
    ) : GenerateTranscriptionEvent
    data class Failed(override val sessionId: String, val error: AppError) : GenerateTranscriptionEvent
}
