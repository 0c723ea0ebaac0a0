/*
 * A stored meeting with its raw transcript, per-speaker segments and summarised parts; summary,
 * app, duration and meeting type are nullable, while the list fields and word count are always
 * present.
 */
package com.almefen.flow.core.domain.meeting.entities

data class MeetingNote(
    val id: String,
    val userId: String,
    val title: String,
    val rawTranscript: String,
    val summary: String?,
    val actionItems: List<String>,
    val speakers: List<SpeakerSegment>,
    val meetingApp: String?,
    val durationSeconds: Double?,
    val meetingType: String?,
    val keyTopics: List<String>,
    val decisions: List<String>,
    val followUps: List<String>,
    val wordCount: Int,
    val createdAtTimestamp: Long,
    val updatedAtTimestamp: Long,
)
