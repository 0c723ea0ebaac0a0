package com.almefen.flow.core.data.referral.repository

import com.almefen.flow.core.data.referral.network.api.ReferralApi
import com.almefen.flow.core.data.referral.network.mapper.toDomain
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.entities.ReferralHistory
import com.almefen.flow.core.domain.referral.repositories.ReferralRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import org.koin.core.annotation.Factory
import java.util.concurrent.CancellationException

/**
 * Koin registers this class as a factory bound to ReferralRepository, so each resolution of that
 * interface builds a new instance around the injected ReferralApi.
 */
@Factory([ReferralRepository::class])
class DefaultReferralRepository(
    private val referralApi: ReferralApi
) : ReferralRepository {

    override suspend fun getUserReferralCode(userId: String): Result<ReferralCode?> {
        return try {
            val result = referralApi.getUserReferralCode(userId)?.toDomain()
            Result.Success(result)
        } catch (cancellationException: CancellationException) {
            // This branch sits before the Throwable catch so that a cancelled coroutine stops
            // instead of reporting a Failure. Without it, cancellation would be swallowed and the
            // caller would carry on. On the JVM, the coroutines CancellationException is an alias
            // of this java.util.concurrent type.
            throw cancellationException
        } catch (throwable: Throwable) {
            // The when takes the first predicate that matches, so the order decides the result
            // when a throwable satisfies more than one. For example, a throwable accepted by both
            // isJwtExpiredError and isInvalidCredentialsError becomes AuthError.SessionExpired. A
            // throwable that matches none keeps its cause inside UnknownError.
            val networkError = when {
                // Only Timeout and UnknownError receive the original throwable, and the other
                // branches pass no cause along.
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)

                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    override suspend fun createReferralCode(userId: String, email: String): Result<ReferralCode> {
        return try {
            val result = referralApi.createReferralCode(userId, email).toDomain()
            Result.Success(result)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            // This is the same classification chain as in every other method here. A change to it
            // must be repeated in all seven methods to keep their errors consistent.
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    /**
     * As with getUserReferralCode, a null payload is reported as Success(null) rather than as
     * Failure.
     */
    override suspend fun validateReferralCode(code: String): Result<ReferralCode?> {
        return try {
            val result = referralApi.validateReferralCode(code)?.toDomain()
            Result.Success(result)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    override suspend fun applyReferralCode(
        referralCode: String,
        referredUserId: String
    ): Result<Unit> {
        return try {
            // Any value returned by this call is ignored. Reaching the next line without an
            // exception is all that counts as success.
            referralApi.applyReferralCode(referralCode, referredUserId)
            Result.Success(Unit)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    /**
     * Each history entry is mapped on its own. An empty list from the API yields a Success with an
     * empty list, and if mapping any entry throws, the whole call fails with no partial list.
     */
    override suspend fun getReferralHistory(userId: String): Result<List<ReferralHistory>> {
        return try {
            val result = referralApi.getReferralHistory(userId).map { it.toDomain() }
            Result.Success(result)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    /**
     * As in applyReferralCode, success means only that the API call did not throw.
     */
    override suspend fun recordSkipReferral(userId: String): Result<Unit> {
        return try {
            referralApi.recordSkipReferral(userId)
            Result.Success(Unit)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }

    /**
     * The Boolean from the API is passed through unchanged. A false answer is still a Success,
     * which keeps it distinct from a Failure where the check itself could not be made.
     */
    override suspend fun hasUsedReferralCode(userId: String): Result<Boolean> {
        return try {
            val result = referralApi.hasUsedReferralCode(userId)
            Result.Success(result)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            val networkError = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(networkError)
        }
    }
}
