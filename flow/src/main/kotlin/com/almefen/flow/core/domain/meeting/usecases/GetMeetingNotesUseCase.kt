/*
 * Returns the signed-in user's meeting notes by resolving the user id first and then querying the
 * repository. A failure from either step is passed straight through.
 */
package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetMeetingNotesUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val meetingNotesRepository: MeetingNotesRepository
) {

    suspend operator fun invoke(): Result<List<MeetingNote>> {
        val userId = when (val result = getUserIdUseCase()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        // No filtering or sorting happens here, so the repository's result is returned unchanged.
        return meetingNotesRepository.getMeetingNotesByUserId(userId)
    }

}
