/*
 * Wraps the platform microphone detector so that callers get a Result instead of an exception.
 * Each of the three methods calls the detector, wraps what it returns in Result.Success, and turns
 * any other throwable into an AppError through the same ordered chain of predicates. Coroutine
 * cancellation is rethrown rather than mapped. The class keeps no state of its own beyond the
 * injected detector.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.platform.MicrophoneDetector
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

class DefaultMicrophoneRepository(
    private val microphoneDetector: MicrophoneDetector,
) : MicrophoneRepository {

  /**
   * The detector's list is passed through unchanged, so an empty list is still a Success and not a
   * Failure.
   */
  override suspend fun getAvailableMicrophones(): Result<List<Microphone>> {
    return try {
      val microphones = microphoneDetector.detectAvailableMicrophones()
      Result.Success(microphones)
    } catch (e: kotlinx.coroutines.CancellationException) {
      // Catching Throwable below would also catch cancellation, so it is rethrown first to let the
      // coroutine cancel instead of returning a Failure.
      throw e
    } catch (throwable: Throwable) {
      val error: AppError =
        when {
          // The first matching predicate wins, so a throwable that is both a timeout and an
          // expired JWT becomes NetworkError.Timeout. Only Timeout and UnknownError keep the
          // original throwable.
          throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
          throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
          throwable.isJwtExpiredError() -> AuthError.SessionExpired
          throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
          throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
          throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
          throwable.isUserNotFoundError() -> AuthError.UserNotFound
          else -> UnknownError(throwable)
        }
      Result.Failure(error)
    }
  }

  /**
   * Any failure in the detector's default lookup is mapped through the same chain as the other
   * methods.
   */
  override suspend fun getDefaultMicrophone(): Result<Microphone> {
    return try {
      val microphone = microphoneDetector.getSystemDefaultMicrophone()
      Result.Success(microphone)
    } catch (e: kotlinx.coroutines.CancellationException) {
      throw e
    } catch (throwable: Throwable) {
      val error: AppError =
        when {
          throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
          throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
          throwable.isJwtExpiredError() -> AuthError.SessionExpired
          throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
          throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
          throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
          throwable.isUserNotFoundError() -> AuthError.UserNotFound
          else -> UnknownError(throwable)
        }
      Result.Failure(error)
    }
  }

  /**
   * The first microphone whose id equals microphoneId is returned if ids repeat. When none
   * matches, including when the list is empty, a second detector call is made, and a throw from
   * either call ends in Failure.
   */
  override suspend fun resolveMicrophone(microphoneId: String): Result<Microphone> {
    return try {
      val microphones = microphoneDetector.detectAvailableMicrophones()
      // Falls back to the system default when the requested microphone is not available.
      val microphone =
        microphones.find { it.id == microphoneId } ?: microphoneDetector.getSystemDefaultMicrophone()
      Result.Success(microphone)
    } catch (e: kotlinx.coroutines.CancellationException) {
      throw e
    } catch (throwable: Throwable) {
      val error: AppError =
        when {
          // This chain matches the ones in the other two methods, so a change here must be copied
          // to them to keep the same mapping.
          throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
          throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
          throwable.isJwtExpiredError() -> AuthError.SessionExpired
          throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
          throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
          throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
          throwable.isUserNotFoundError() -> AuthError.UserNotFound
          else -> UnknownError(throwable)
        }
      Result.Failure(error)
    }
  }
}
