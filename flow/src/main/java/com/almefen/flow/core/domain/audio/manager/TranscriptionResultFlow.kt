/*
 * Turns a flow of transcription results into a flow of session events. Each collect call collects
 * the source again through a new TranscriptionResultCollector, so collecting twice repeats the
 * segment bookkeeping.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TranscriptionResultFlow(
    private val source: Flow<Result<TranscriptionFrame, AppError>>,
    private val manager: StreamTranscriptionManager,
    private val sessionId: String,
) : Flow<GenerateTranscriptionEvent> {
    override suspend fun collect(collector: FlowCollector<GenerateTranscriptionEvent>) {
        // This suspends until the source finishes, and any failure from the source reaches the
        // caller.
        source.collect(
            TranscriptionResultCollector(
                downstream = collector,
                manager = manager,
                sessionId = sessionId
            )
        )
    }
}
