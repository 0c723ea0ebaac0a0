package com.almefen.flow.core.data.notes.repositories

import com.almefen.flow.core.data.notes.mappers.toData
import com.almefen.flow.core.data.notes.mappers.toDomain
import com.almefen.flow.core.data.notes.network.api.NotesApi
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin's factory scope creates a new instance for each injection of NotesRepository.
 */
@Factory(binds = [NotesRepository::class])
class DefaultNotesRepository(
    private val notesApi: NotesApi,
) : NotesRepository {

    override suspend fun save(note: Note): Result<Unit> =
        safeCall {
            val noteData = note.toData()
            notesApi.saveNote(noteData)
        }

    override suspend fun getNotesByUserId(userId: String): Result<List<Note>> =
        safeCall {
            val notesData = notesApi.getNotesByUserId(userId = userId)
            // The mapping runs inside safeCall, so a failing conversion also becomes a Failure.
            notesData.map { noteData -> noteData.toDomain() }
        }

    override suspend fun getNoteById(noteId: String): Result<Note> =
        safeCall {
            val noteData = notesApi.getNoteById(noteId = noteId)
            noteData.toDomain()
        }

    override suspend fun deleteNoteById(noteId: String): Result<Unit> =
        safeCall { notesApi.deleteNoteById(noteId = noteId) }

    // Rethrows cancellation; any other failure is mapped to the matching AppError.
    private inline fun <T> safeCall(block: () -> T): Result<T> {
        return try {
            // Because safeCall is inline, the block can call suspend API functions.
            Result.Success(data = block())
        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating; otherwise the Throwable branch
            // below would turn it into UnknownError.
            throw exception
        } catch (throwable: Throwable) {
            // Checks run top to bottom and the first match wins, so a throwable matching both the
            // timeout and the JWT checks maps to NetworkError.Timeout. Only Timeout and
            // UnknownError keep the original throwable.
            val error: AppError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable = throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable = throwable)
            }
            Result.Failure(error = error)
        }
    }
}
