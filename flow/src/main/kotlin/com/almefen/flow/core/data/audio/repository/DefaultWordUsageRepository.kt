/*
 * Connects the word-usage domain contract to two sources: a remote API that fetches and updates a
 * user's usage, and a local DAO that stores, reads, observes and deletes it. Each suspend method
 * makes one call inside try/catch and turns any thrown error into Result.Failure, while
 * cancellation is rethrown. fetch never writes to the DAO, so a fetched value only shows up in
 * getByUserId or observeByUserId after the caller passes it to save. observeByUserId is the one
 * member that returns a Flow and maps no errors.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.network.api.WordUsageApi
import com.almefen.flow.core.data.audio.network.mapper.toDomain
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.database.dao.UserUsageDao
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.auth.entities.UserUsage
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

/**
 * Both dependencies come in through the constructor, and the class keeps no state of its own.
 */
class DefaultWordUsageRepository(
    private val wordUsageApi: WordUsageApi,
    private val userUsageDao: UserUsageDao
) : WordUsageRepository {

    override suspend fun fetch(userId: String): Result<UserUsage?> {
        return try {
            val response = wordUsageApi.getUsage(userId)
            // A null API response becomes Success(null) rather than a failure, so callers must
            // handle a missing usage record as a valid result.
            Result.Success(response?.toDomain())
        } catch (e: CancellationException) {
            // Without this rethrow, the catch of Throwable below would report cancellation as
            // UnknownError and hide it from the coroutine machinery.
            throw e
        } catch (e: Throwable) {
            // The first predicate that matches wins, so order decides overlaps: an exception that
            // passes both isTimeoutError and isUserNotFoundError becomes NetworkError.Timeout.
            // Anything no predicate matches becomes UnknownError carrying the original exception.
            val error = when {
                e.isTimeoutError() -> NetworkError.Timeout(e)
                e.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                e.isJwtExpiredError() -> AuthError.SessionExpired
                e.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                e.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                e.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                e.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            Result.Failure(error)
        }
    }

    override suspend fun save(
        stats: UserUsage
    ): Result<Unit> {
        return try {
            // This is a local write only; the remote record is left as it is.
            userUsageDao.upsert(stats.toEntity())
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This is the same mapping chain as in fetch, applied here to failures from the local
            // DAO.
            val error = when {
                e.isTimeoutError() -> NetworkError.Timeout(e)
                e.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                e.isJwtExpiredError() -> AuthError.SessionExpired
                e.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                e.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                e.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                e.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            Result.Failure(error)
        }
    }

    override suspend fun getByUserId(
        userId: String
    ): Result<UserUsage?> {
        return try {
            val entity = userUsageDao.getByUserId(userId)
            // When the DAO finds no row for this user, the result is Success(null), not a failure.
            Result.Success(entity?.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = when {
                e.isTimeoutError() -> NetworkError.Timeout(e)
                e.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                e.isJwtExpiredError() -> AuthError.SessionExpired
                e.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                e.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                e.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                e.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            Result.Failure(error)
        }
    }

    /**
     * There is no try/catch here, so exceptions from the DAO flow reach the collector unmapped,
     * and a missing row is emitted as null.
     */
    override fun observeByUserId(userId: String): Flow<UserUsage?> =
        userUsageDao.observeByUserId(userId).map { it?.toDomain() }

    /**
     * This is an expression body, so the try/catch itself is the returned Result.
     */
    override suspend fun update(userId: String, words: Int): Result<Unit> = try {
        // The API's return value is ignored, so success only means no exception was thrown. The
        // locally stored usage is not updated; the caller must save it again to keep the DAO in
        // step.
        wordUsageApi.update(userId, words)
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val error = when {
            e.isTimeoutError() -> NetworkError.Timeout(e)
            e.isActiveSubscriptionError() -> AccountError.ActiveSubscription
            e.isJwtExpiredError() -> AuthError.SessionExpired
            e.isInvalidCredentialsError() -> AuthError.InvalidCredentials
            e.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
            e.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
            e.isUserNotFoundError() -> AuthError.UserNotFound
            else -> UnknownError(e)
        }
        Result.Failure(error)
    }

    override suspend fun deleteByUserId(
        userId: String
    ): Result<Unit> {
        return try {
            // Only the local row is removed, and the remote usage stays unchanged.
            userUsageDao.deleteByUserId(userId)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = when {
                e.isTimeoutError() -> NetworkError.Timeout(e)
                e.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                e.isJwtExpiredError() -> AuthError.SessionExpired
                e.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                e.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                e.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                e.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            // Every failure path returns through the same shape, so callers can branch on the
            // error type alone, whatever the method.
            Result.Failure(error)
        }
    }
}
