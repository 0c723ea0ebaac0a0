/*
 * Turns exceptions thrown by a block into Result.Failure values that carry a typed AppError.
 * runSafely runs the block and rethrows cancellation. It then tests the throwable against the
 * is…Error predicates in a fixed order, and the first match picks the error. Every predicate
 * except the timeout check matches on substrings of the message, ignoring case. safeCall, by
 * contrast, wraps every non-cancellation throwable as UnknownError without classifying it.
 */
package com.almefen.flow.core.data.utils

import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import io.ktor.client.plugins.HttpRequestTimeoutException

import java.util.concurrent.CancellationException

fun isJwtExpiredError(throwable: Throwable): Boolean {
    // A throwable with a null message matches none of the text checks, so it falls through to
    // UnknownError unless it is a timeout.
    val message = throwable.message ?: return false
    return message.contains("JWT expired", ignoreCase = true) ||
            message.contains("PGRST301", ignoreCase = true) ||
            message.contains("token is expired", ignoreCase = true)
}

fun isInvalidCredentialsError(throwable: Throwable): Boolean {
    val message = throwable.message ?: return false
    return message.contains("invalid_credentials", ignoreCase = true) ||
            message.contains("Invalid login credentials", ignoreCase = true) ||
            message.contains("Invalid login", ignoreCase = true)
}

fun isEmailNotConfirmedError(throwable: Throwable): Boolean {
    val message = throwable.message ?: return false
    return message.contains("email_not_confirmed", ignoreCase = true) ||
            message.contains("Email not confirmed", ignoreCase = true)
}

fun isUserAlreadyExistsError(throwable: Throwable): Boolean {
    val message = throwable.message ?: return false
    return message.contains("email_exists", ignoreCase = true) ||
            message.contains("User already registered", ignoreCase = true) ||
            message.contains("already registered", ignoreCase = true) ||
            message.contains("already exists", ignoreCase = true)
}

fun isUserNotFoundError(throwable: Throwable): Boolean {
    val message = throwable.message ?: return false
    return message.contains("user_not_found", ignoreCase = true)
}

// Also walks the cause chain, since timeouts often arrive wrapped.
fun isTimeoutError(throwable: Throwable): Boolean {
    // Matches by simple class name, so a SocketTimeoutException from any package counts. The
    // recursion ends when cause is null, so a timeout wrapped two levels deep still matches.
    return throwable::class.simpleName == "SocketTimeoutException" ||
            throwable.cause?.let { isTimeoutError(it) } == true ||
            throwable is HttpRequestTimeoutException
}

fun isActiveSubscriptionError(throwable: Throwable): Boolean {
    return throwable.message?.contains(other = "active_subscription", ignoreCase = true) == true
}

/**
 * Inline, so the block may call suspend functions when runSafely is itself used inside one.
 */
inline fun <T> runSafely(block: () -> T): Result<T> {
    return try {
        Result.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (
        @Suppress("TooGenericExceptionCaught") throwable: Throwable
    ) {
        // The first true branch wins. A message containing both "JWT expired" and
        // "active_subscription" yields AccountError.ActiveSubscription, not SessionExpired.
        val error: AppError = when {
            isTimeoutError(throwable) -> NetworkError.Timeout(throwable)
            isActiveSubscriptionError(throwable) -> AccountError.ActiveSubscription
            isJwtExpiredError(throwable) -> AuthError.SessionExpired
            isInvalidCredentialsError(throwable) -> AuthError.InvalidCredentials
            isEmailNotConfirmedError(throwable) -> AuthError.EmailNotConfirmed
            // Any message containing "already exists", in any case, lands here.
            isUserAlreadyExistsError(throwable) -> NetworkError.UserAlreadyExists
            isUserNotFoundError(throwable) -> AuthError.UserNotFound
            else -> UnknownError(throwable)
        }
        Result.Failure(error)
    }
}

@Deprecated("Use runSafely instead")
inline fun <T> safeCall(fetcher: () -> T): Result<T> {
    // runCatching also catches CancellationException, so the fold rethrows it explicitly; anything
    // else becomes UnknownError.
    return runCatching(fetcher).fold(
        onSuccess = { data -> Result.Success(data) },
        onFailure = { throwable ->
            val error: AppError = when (throwable) {
                is CancellationException -> throw throwable
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        },
    )
}
