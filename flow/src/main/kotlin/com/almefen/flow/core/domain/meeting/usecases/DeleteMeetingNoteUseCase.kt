/*
 * Deletes a meeting note by id and hands back the repository's Result unchanged; as a @Factory,
 * Koin builds a fresh instance per injection.
 */
package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class DeleteMeetingNoteUseCase(
    private val meetingNotesRepository: MeetingNotesRepository,
) {
    suspend operator fun invoke(id: String): Result<Unit> = meetingNotesRepository.deleteMeetingNoteById(id)
}
