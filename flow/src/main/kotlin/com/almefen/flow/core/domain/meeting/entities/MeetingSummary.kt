/*
 * The summarised parts of a meeting; unlike MeetingNote, every field here is non-null.
 */
package com.almefen.flow.core.domain.meeting.entities

data class MeetingSummary(
    val title: String,
    val meetingType: String,
    val summary: String,
    val actionItems: List<String>,
    val keyTopics: List<String>,
    val decisions: List<String>,
    val followUps: List<String>,
)
