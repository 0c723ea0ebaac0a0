package com.almefen.flow.core.domain.meeting.entities

/**
 * What one speaker said in a stretch of a meeting.
 */
data class SpeakerSegment(
    val speaker: String,
    val text: String,
)
