/*
 * Events for finalising one session, keyed by sessionId: started, completed with a
 * ProcessingSummary, or failed with an AppError.
 */
package com.almefen.flow.core.domain.audio.events

import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.values.AppError

sealed interface FinalizeTranscriptionEvent {
    val sessionId: String

    data class Started(override val sessionId: String) : FinalizeTranscriptionEvent
    data class Completed(override val sessionId: String, val summary: ProcessingSummary) : FinalizeTranscriptionEvent
    data class Failed(override val sessionId: String, val error: AppError) : FinalizeTranscriptionEvent
}
