package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.Transcription
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result

/**
 * Joins the final segments of a stream, in order, into one transcription; their translations,
 * when there are any, are joined the same way.
 */
class CombineTranscriptionUseCase {
    operator fun invoke(frames: List<TranscriptionFrame>): Result<Transcription> {
        val segments = frames.filterIsInstance<TranscriptionFrame.Result>().map { it.segment }.filter { it.isFinal }
        val transcript = segments.joinText { it.text }
        if (transcript.isEmpty()) return Result.Failure(ProcessingError.EmptyTranscription)
        val translation = segments.joinText { it.translation.orEmpty() }.ifEmpty { null }
        return Result.Success(Transcription(transcript, translation))
    }

    private fun <T> List<T>.joinText(text: (T) -> String): String =
        map { text(it).trim() }.filter { it.isNotEmpty() }.joinToString(" ")
}
