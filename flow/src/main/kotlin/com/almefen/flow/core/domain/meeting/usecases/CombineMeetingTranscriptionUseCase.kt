package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.meeting.entities.SpeakerSegment
import org.koin.core.annotation.Factory

/**
 * Joins a meeting's speaker segments into one transcript, one "Speaker: text" line per turn;
 * consecutive segments of the same speaker share a line.
 */
@Factory
class CombineMeetingTranscriptionUseCase {
    operator fun invoke(segments: List<SpeakerSegment>): String {
        val turns = mutableListOf<SpeakerSegment>()
        segments.filter { it.text.isNotBlank() }.forEach { segment ->
            val last = turns.lastOrNull()
            if (last != null && last.speaker == segment.speaker) {
                turns[turns.lastIndex] = last.copy(text = "${last.text} ${segment.text.trim()}")
            } else {
                turns += segment.copy(text = segment.text.trim())
            }
        }
        return turns.joinToString("\n") { "${it.speaker}: ${it.text}" }
    }
}
