/*
 * Persists meeting notes: save one, fetch one by id, list all of a user's notes, or delete one by
 * id, each as a suspending Result.
 */
package com.almefen.flow.core.domain.meeting.repositories

import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.values.Result

interface MeetingNotesRepository {
    suspend fun save(meetingNote: MeetingNote): Result<Unit>
    suspend fun getMeetingNoteById(id: String): Result<MeetingNote>
    suspend fun getMeetingNotesByUserId(userId: String): Result<List<MeetingNote>>
    suspend fun deleteMeetingNoteById(id: String): Result<Unit>
}
