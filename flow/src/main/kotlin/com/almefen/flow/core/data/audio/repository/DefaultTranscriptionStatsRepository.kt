/*
 * Wraps a remote stats API and a local DAO behind the repository interface. fetch and updateStats
 * call the network, while save, getByUserId and observeByUserId use the local database. Each
 * suspend method returns a Result, turning a thrown failure into an AppError through toAppError
 * while letting cancellation propagate. fetch never writes to the DAO, so observers only see stats
 * after save is called.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi
import com.almefen.flow.core.data.audio.network.mapper.toDomain
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.database.dao.TranscriptionStatsDao
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.audio.entities.TranscriptionStats
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultTranscriptionStatsRepository(
    private val api: TranscriptionStatsApi,
    private val dao: TranscriptionStatsDao
) : TranscriptionStatsRepository {

    override suspend fun fetch(
        userId: String
    ): Result<TranscriptionStats?> {
        return try {
            val dto = api.getByUserId(userId)
            // A null response becomes Success(null), meaning no stats exist for the user, not a
            // failure.
            val stats = dto?.toDomain()

            Result.Success(stats)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Result.Failure(throwable.toAppError())
        }
    }

    override suspend fun save(
        stats: TranscriptionStats
    ): Result<Unit> {
        return try {
            val entity = stats.toEntity()
            // Only the local store is written here. The API is not contacted.
            dao.upsert(entity)

            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Result.Failure(throwable.toAppError())
        }
    }

    override suspend fun getByUserId(
        userId: String
    ): Result<TranscriptionStats?> {
        return try {
            // Reads once from the local database. A missing row yields Success(null).
            val entity = dao.getByUserId(userId)
            val stats = entity?.toDomain()

            Result.Success(stats)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Result.Failure(throwable.toAppError())
        }
    }

    override suspend fun updateStats(
        userId: String,
        words: Int,
        duration: Double
    ): Result<Unit> {
        return try {
            // Only the remote stats change here. The local copy, and therefore observeByUserId,
            // stays stale until the stats are fetched and saved again.
            api.updateStats(
                userId,
                words,
                duration
            )

            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Result.Failure(throwable.toAppError())
        }
    }

    override fun observeByUserId(
        userId: String
    ): Flow<TranscriptionStats?> {
        // Each emitted entity is mapped, and a missing row maps to null. Exceptions raised by this
        // flow are not wrapped in Result.
        return dao.observeByUserId(userId).map { entity ->
            entity?.toDomain()
        }
    }
}

// Maps a failure to the domain error it represents, checked in priority order.
private fun Throwable.toAppError(): AppError = when {
    // The first matching check wins, so a throwable that passes both the timeout and JWT-expired
    // checks becomes NetworkError.Timeout.
    isTimeoutError() -> NetworkError.Timeout(this)
    isActiveSubscriptionError() -> AccountError.ActiveSubscription
    isJwtExpiredError() -> AuthError.SessionExpired
    isInvalidCredentialsError() -> AuthError.InvalidCredentials
    isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
    isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
    isUserNotFoundError() -> AuthError.UserNotFound
    else -> UnknownError(this)
}
