/*
 * Turns each transcription result into a session event. A successful frame is logged at debug
 * level, added to the manager's segment list if it ends speech, and emitted as a
 * TranscriptionSegment. A failure is emitted as a Failed event that carries its error.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.FlowCollector

internal class TranscriptionResultCollector(
    private val downstream: FlowCollector<GenerateTranscriptionEvent>,
    private val manager: StreamTranscriptionManager,
    private val sessionId: String,
) : FlowCollector<Result<TranscriptionFrame, AppError>> {

    override suspend fun emit(value: Result<TranscriptionFrame, AppError>) {
        val mapped = when (val result = value) {
            is Result.Success -> {
                val frame = result.data
                when {
                    // Branch order sets the log format. A frame that is both final and
                    // speech-final gets the final-frame log even if it has a translation. A
                    // speech-final frame that is not final falls through to the later branches.
                    frame.isFinal && frame.speechFinal -> manager.debug(message = finalFrameLog(frame))

                    frame.translation != null -> manager.debug(message = translatedFrameLog(frame))

                    else -> manager.debug(message = frameLog(frame))
                }

                // Only frames that end a speech segment are kept
                if (frame.speechFinal) {
                    manager._segments.add(frame)
                }

                // Every successful frame is emitted, whether or not it was kept as a segment.
                GenerateTranscriptionEvent.TranscriptionSegment(sessionId = sessionId, frame = frame)
            }

            is Result.Failure -> GenerateTranscriptionEvent.Failed(
                sessionId = sessionId, error = result.error
            )
        }
        downstream.emit(mapped)
    }
}
