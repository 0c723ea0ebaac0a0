/*
 * Exposes the transcription pipeline's events as three shared flows, one per event type:
 * generation, enhancement and finalization; each consumer collects the flow it reacts to.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.FinalizeTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import kotlinx.coroutines.flow.SharedFlow

interface TranscriptionEvents {
    val generateTranscriptionEvents: SharedFlow<GenerateTranscriptionEvent>
    val enhancementTranscriptionEvents: SharedFlow<EnhanceTranscriptionEvent>
    val finalizeTranscriptionEvents: SharedFlow<FinalizeTranscriptionEvent>
}
