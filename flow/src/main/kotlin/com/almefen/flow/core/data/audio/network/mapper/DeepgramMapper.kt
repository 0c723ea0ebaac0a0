package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.audio.network.dto.DeepgramTranscriptionFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionSegment

/**
 * Keeps the first alternative's transcript, trimmed, or an empty string when channel or
 * alternatives are missing. is_final carries over; speech_final is dropped.
 */
fun DeepgramTranscriptionFrame.toCommonFrame(): TranscriptionFrame = TranscriptionFrame.Result(
    TranscriptionSegment(
        text = channel?.alternatives?.firstOrNull()?.transcript.orEmpty().trim(),
        isFinal = isFinal,
    )
)
