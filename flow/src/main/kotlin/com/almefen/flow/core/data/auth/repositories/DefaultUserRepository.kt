/*
 * Implements UserRepository over two sources: a remote UserApi, which fetch reads, and a local
 * UserDao, which getByAuthId reads. The writes go to both sources. Each method runs its calls
 * inside runCatching, where a non-local return hands back Result.Success directly, so the
 * getOrElse block only sees thrown failures. That block rethrows cancellation and otherwise maps
 * the throwable to a domain error through a fixed sequence of predicates, ending in UnknownError.
 * Writes call the API first and the DAO second, so a remote failure leaves the local store
 * untouched.
 */
package com.almefen.flow.core.data.auth.repositories

import com.almefen.flow.core.data.auth.mappers.toDomain
import com.almefen.flow.core.data.auth.mappers.toDto
import com.almefen.flow.core.data.auth.mappers.toEntity
import com.almefen.flow.core.data.auth.network.api.UserApi
import com.almefen.flow.core.data.database.dao.UserDao
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection and exposes it under the UserRepository type;
 * beyond its two injected sources it holds no state.
 */
@Factory(binds = [UserRepository::class])
class DefaultUserRepository(
    private val userApi: UserApi,
    private val userDao: UserDao
) : UserRepository {

    /**
     * Reads from the remote API only. A null result, meaning no user for that authId, becomes
     * Success(null) rather than a failure.
     */
    override suspend fun fetch(authId: String): Result<User?> = runCatching {
        // The return exits fetch itself, so execution reaches getOrElse only when the call or the
        // mapping throws.
        return Result.Success(userApi.getByAuthId(authId)?.toDomain())
    }.getOrElse { throwable ->
        return@getOrElse when {
            // Rethrown so that coroutine cancellation propagates instead of being reported as
            // UnknownError; on the JVM the coroutines CancellationException is this same class.
            throwable is CancellationException -> throw throwable
            // Branches are checked top to bottom, so a throwable that matches several predicates,
            // such as both timeout and JWT expiry, gets the first one, Timeout.
            throwable.isTimeoutError() -> Result.Failure(NetworkError.Timeout(throwable))
            throwable.isActiveSubscriptionError() -> Result.Failure(AccountError.ActiveSubscription)
            throwable.isJwtExpiredError() -> Result.Failure(AuthError.SessionExpired)
            throwable.isInvalidCredentialsError() -> Result.Failure(AuthError.InvalidCredentials)
            throwable.isEmailNotConfirmedError() -> Result.Failure(AuthError.EmailNotConfirmed)
            throwable.isUserAlreadyExistsError() -> Result.Failure(NetworkError.UserAlreadyExists)
            throwable.isUserNotFoundError() -> Result.Failure(AuthError.UserNotFound)
            else -> Result.Failure(UnknownError(throwable))
        }
    }

    /**
     * The DAO is written only after the API upsert returns. If the DAO then throws, the failure is
     * reported even though the remote call has already completed.
     */
    override suspend fun save(user: User): Result<Unit> = runCatching {
        userApi.upsert(user.toDto())
        userDao.upsert(user.toEntity())
        return Result.Success(Unit)
    }.getOrElse { throwable ->
        return@getOrElse when {
            throwable is CancellationException -> throw throwable
            throwable.isTimeoutError() -> Result.Failure(NetworkError.Timeout(throwable))
            throwable.isActiveSubscriptionError() -> Result.Failure(AccountError.ActiveSubscription)
            throwable.isJwtExpiredError() -> Result.Failure(AuthError.SessionExpired)
            throwable.isInvalidCredentialsError() -> Result.Failure(AuthError.InvalidCredentials)
            throwable.isEmailNotConfirmedError() -> Result.Failure(AuthError.EmailNotConfirmed)
            throwable.isUserAlreadyExistsError() -> Result.Failure(NetworkError.UserAlreadyExists)
            throwable.isUserNotFoundError() -> Result.Failure(AuthError.UserNotFound)
            else -> Result.Failure(UnknownError(throwable))
        }
    }

    /**
     * Local-only lookup that returns Success(null) when the DAO finds nothing; the same error
     * mapping as the remote methods is applied to whatever the DAO throws.
     */
    override suspend fun getByAuthId(authId: String): Result<User?> = runCatching {
        return Result.Success(userDao.getByAuthId(authId)?.toDomain())
    }.getOrElse { throwable ->
        return@getOrElse when {
            throwable is CancellationException -> throw throwable
            throwable.isTimeoutError() -> Result.Failure(NetworkError.Timeout(throwable))
            throwable.isActiveSubscriptionError() -> Result.Failure(AccountError.ActiveSubscription)
            throwable.isJwtExpiredError() -> Result.Failure(AuthError.SessionExpired)
            throwable.isInvalidCredentialsError() -> Result.Failure(AuthError.InvalidCredentials)
            throwable.isEmailNotConfirmedError() -> Result.Failure(AuthError.EmailNotConfirmed)
            throwable.isUserAlreadyExistsError() -> Result.Failure(NetworkError.UserAlreadyExists)
            throwable.isUserNotFoundError() -> Result.Failure(AuthError.UserNotFound)
            else -> Result.Failure(UnknownError(throwable))
        }
    }

    override suspend fun clearHistory(): Result<Unit> = runCatching {
        // The backend's copy and this device's, as the delete-history dialog tells the user.
        userApi.clearHistory()
        // Runs only if the remote clear returned without throwing, so a network failure leaves the
        // local history intact.
        userDao.clearHistory()
        return Result.Success(Unit)
    }.getOrElse { throwable ->
        return@getOrElse when {
            throwable is CancellationException -> throw throwable
            throwable.isTimeoutError() -> Result.Failure(NetworkError.Timeout(throwable))
            throwable.isActiveSubscriptionError() -> Result.Failure(AccountError.ActiveSubscription)
            throwable.isJwtExpiredError() -> Result.Failure(AuthError.SessionExpired)
            throwable.isInvalidCredentialsError() -> Result.Failure(AuthError.InvalidCredentials)
            throwable.isEmailNotConfirmedError() -> Result.Failure(AuthError.EmailNotConfirmed)
            throwable.isUserAlreadyExistsError() -> Result.Failure(NetworkError.UserAlreadyExists)
            throwable.isUserNotFoundError() -> Result.Failure(AuthError.UserNotFound)
            else -> Result.Failure(UnknownError(throwable))
        }
    }
}
