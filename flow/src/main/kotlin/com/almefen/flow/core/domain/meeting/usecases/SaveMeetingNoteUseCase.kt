/*
 * Builds a new meeting note from caller-supplied transcript and analysis fields, adds the current
 * user's id, a fresh id, a word count and timestamps, and hands it to the repository. The user
 * lookup runs first, and if it fails that failure is returned and nothing is saved.
 */
package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.entities.SpeakerSegment
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.generateUUID
import org.koin.core.annotation.Factory

@Factory
class SaveMeetingNoteUseCase(
    private val meetingNotesRepository: MeetingNotesRepository,
    private val getUserUseCase: GetUserUseCase,
) {
    suspend operator fun invoke(
        title: String,
        rawTranscript: String,
        summary: String?,
        actionItems: List<String>,
        speakers: List<SpeakerSegment>,
        meetingApp: String?,
        durationSeconds: Double?,
        meetingType: String? = null,
        keyTopics: List<String> = emptyList(),
        decisions: List<String> = emptyList(),
        followUps: List<String> = emptyList(),
    ): Result<Unit> {
        val user = when (val result = getUserUseCase()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        // One reading serves as both the created and the updated timestamp, so a new note starts
        // with the two equal.
        val now = currentTimeMillis()
        // Leading or trailing whitespace makes split yield empty pieces, which the filter drops: "
        // hello   world " gives "", "hello", "world", "" and counts 2, and an empty transcript
        // counts 0.
        val wordCount = rawTranscript.split("\\s+".toRegex()).filter { it.isNotBlank() }.size

        val note = MeetingNote(
            id = generateUUID(),
            userId = user.id,
            title = title,
            rawTranscript = rawTranscript,
            summary = summary,
            actionItems = actionItems,
            speakers = speakers,
            meetingApp = meetingApp,
            durationSeconds = durationSeconds,
            meetingType = meetingType,
            keyTopics = keyTopics,
            decisions = decisions,
            followUps = followUps,
            wordCount = wordCount,
            createdAtTimestamp = now,
            updatedAtTimestamp = now,
        )

        // The repository's result is returned as it is.
        return meetingNotesRepository.save(note)
    }
}
