/*
 * Copies meeting notes in both directions between the domain MeetingNote and the backend
 * MeetingNoteData, field by field and by position.
 */
package com.almefen.flow.core.data.meeting.mappers

import com.almefen.flow.core.data.meeting.network.dto.MeetingNoteData
import com.almefen.flow.core.data.meeting.network.dto.SpeakerSegmentData
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.entities.SpeakerSegment

/**
 * Arguments are positional and must follow each constructor's order. The timestamps switch between
 * createdAtTimestamp and createdAt, and each speaker segment is rebuilt as the other type.
 */
fun MeetingNote.toData() = MeetingNoteData(
    id, userId, title, rawTranscript, summary, actionItems, speakers.map { SpeakerSegmentData(it.speaker, it.text) },
    meetingApp, durationSeconds, meetingType, keyTopics, decisions, followUps, wordCount, createdAtTimestamp,
    updatedAtTimestamp,
)

fun MeetingNoteData.toDomain() = MeetingNote(
    id, userId, title, rawTranscript, summary, actionItems, speakers.map { SpeakerSegment(it.speaker, it.text) },
    meetingApp, durationSeconds, meetingType, keyTopics, decisions, followUps, wordCount, createdAt, updatedAt,
)
