package com.almefen.flow.core.data.meeting.repositories

import com.almefen.flow.core.data.meeting.mappers.toData
import com.almefen.flow.core.data.meeting.mappers.toDomain
import com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection and exposes it only through the
 * MeetingNotesRepository interface.
 */
@Factory(binds = [MeetingNotesRepository::class])
internal class DefaultMeetingNotesRepository(
    private val meetingNotesApi: MeetingNotesApi
) : MeetingNotesRepository {

    override suspend fun save(meetingNote: MeetingNote): Result<Unit> {
        return try {
            // Mapping sits inside the try, so a conversion failure also becomes a Result.Failure
            // instead of escaping to the caller.
            val note = meetingNote.toData()
            meetingNotesApi.saveMeetingNote(note)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            // Cancellation must be rethrown before the general Throwable catch. Otherwise a
            // cancelled coroutine would get a Failure value and keep running as if the call had
            // simply failed.
            throw e
        } catch (throwable: Throwable) {
            // The first matching check wins, so order matters. A throwable that is both a timeout
            // and an expired JWT becomes NetworkError.Timeout. Anything that matches no check
            // becomes UnknownError, which keeps the original throwable.
            val error: AppError = when {
                throwable.isTimeoutError -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    override suspend fun getMeetingNoteById(id: String): Result<MeetingNote> {
        return try {
            // A missing note or a note that fails to map goes through the same error
            // classification as a network failure.
            val meetingNote = meetingNotesApi.getMeetingNoteById(id).toDomain()
            Result.Success(meetingNote)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // This chain is repeated in all four methods, so a change to the error mapping has to
            // be made in every copy to keep the errors consistent.
            val error: AppError = when {
                throwable.isTimeoutError -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    override suspend fun getMeetingNotesByUserId(userId: String): Result<List<MeetingNote>> {
        return try {
            // If any single note fails to map, the whole call fails and no partial list is
            // returned. An empty API response gives Success with an empty list.
            val meetingNotes = meetingNotesApi.getMeetingNotesByUserId(userId)
                .map { meetingNote -> meetingNote.toDomain() }
            Result.Success(meetingNotes)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error: AppError = when {
                throwable.isTimeoutError -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    override suspend fun deleteMeetingNoteById(id: String): Result<Unit> {
        return try {
            // The API call returns nothing that is checked here. Success only means that no
            // exception was thrown.
            meetingNotesApi.deleteMeetingNoteById(id)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // Errors are classified the same way as in save, so a failed delete reports the same
            // AppError values as a failed save.
            val error: AppError = when {
                throwable.isTimeoutError -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }
}
