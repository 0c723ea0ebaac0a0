/*
 * Describes a meeting note as its backend JSON. SerialName maps each field to its snake_case
 * column. Every optional column has a default, so a row without it still decodes, with empty
 * lists, null text or zero words.
 */
package com.almefen.flow.core.data.meeting.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One speaker's text in a note; the speakers list keeps its segment order through the mappers.
 */
@Serializable
data class SpeakerSegmentData(val speaker: String, val text: String)

/** A row of the backend's meeting_notes table; times are epoch milliseconds. */
@Serializable
data class MeetingNoteData(
    val id: String,
    @SerialName("user_id") val userId: String,
    val title: String,
    @SerialName("raw_transcript") val rawTranscript: String,
    val summary: String? = null,
    @SerialName("action_items") val actionItems: List<String> = emptyList(),
    val speakers: List<SpeakerSegmentData> = emptyList(),
    @SerialName("meeting_app") val meetingApp: String? = null,
    @SerialName("duration_seconds") val durationSeconds: Double? = null,
    @SerialName("meeting_type") val meetingType: String? = null,
    @SerialName("key_topics") val keyTopics: List<String> = emptyList(),
    val decisions: List<String> = emptyList(),
    @SerialName("follow_ups") val followUps: List<String> = emptyList(),
    @SerialName("word_count") val wordCount: Int = 0,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("updated_at") val updatedAt: Long,
)
