/*
 * Events for enhancing one transcription, keyed by sessionId: a Started event and an outcome. The
 * outcome is either Completed, carrying the enhanced result with its source text, or Failed,
 * carrying an AppError.
 */
package com.almefen.flow.core.domain.audio.events

import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.values.AppError

sealed interface EnhanceTranscriptionEvent {
    val sessionId: String

    data class Started(override val sessionId: String) : EnhanceTranscriptionEvent

    /** @param transcription the text that was enhanced. */
    data class Completed(
        override val sessionId: String,
        val enhanced: EnhancedTranscription,
        val transcription: String,
    ) : EnhanceTranscriptionEvent
    data class Failed(override val sessionId: String, val error: AppError) : EnhanceTranscriptionEvent
}
