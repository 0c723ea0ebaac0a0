/*
 * Keeps a local database of languages filled from a remote API and serves domain `Language`
 * objects from that database. `sync` is the only method that calls the network, and every read
 * method queries only the DAO, so reads see only what earlier syncs stored. Each method returns a
 * `Result` and never lets an ordinary exception escape, except for coroutine cancellation. Each
 * method turns any other throwable into a domain error through the same ordered set of checks.
 */
package com.almefen.flow.core.data.language.repository

import com.almefen.flow.core.data.database.dao.LanguageDao
import com.almefen.flow.core.data.language.mappers.toDomain
import com.almefen.flow.core.data.language.mappers.toEntity
import com.almefen.flow.core.data.language.network.LanguageApi
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance each time it is injected, and the one class satisfies both
 * `LanguageRepository` and `Synchronizable`, so a sync coordinator can run `sync` without knowing
 * about languages.
 */
@Factory(binds = [LanguageRepository::class, Synchronizable::class])
class DefaultLanguageRepository(
    private val languageApi: LanguageApi,
    private val languageDao: LanguageDao
) : LanguageRepository, Synchronizable {

    /**
     * Downloads the full language list, then upserts each entry one call at a time. If any upsert
     * throws partway through, the method returns Failure, but the upserts that came before it have
     * already been issued.
     */
    override suspend fun sync(): Result<Unit> {
        return try {
            val languages = languageApi.getAll()
            languages.forEach { language ->
                languageDao.upsert(language.toEntity())
            }
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Checks run top to bottom and the first match wins. For example, a throwable that
            // passes both `isTimeoutError` and `isJwtExpiredError` becomes `NetworkError.Timeout`.
            // Anything that matches no check is wrapped in `UnknownError` with the original
            // throwable kept.
            val appError = when {
                t.isTimeoutError() -> NetworkError.Timeout(t)
                t.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                t.isJwtExpiredError() -> AuthError.SessionExpired
                t.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                t.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                t.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                t.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(t)
            }
            Result.Failure(appError)
        }
    }

    /**
     * Reads only the local table, so before any successful sync this returns Success with whatever
     * the DAO holds, which may be an empty list rather than a Failure.
     */
    override suspend fun getAll(): Result<List<Language>> {
        return try {
            val languages = languageDao.getAll().map { it.toDomain() }
            Result.Success(languages)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val appError = when {
                t.isTimeoutError() -> NetworkError.Timeout(t)
                t.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                t.isJwtExpiredError() -> AuthError.SessionExpired
                t.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                t.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                t.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                t.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(t)
            }
            Result.Failure(appError)
        }
    }

    /**
     * A code with no stored row gives Success(null), not a Failure. Callers must treat null as not
     * found.
     */
    override suspend fun getByCode(code: String): Result<Language?> {
        return try {
            val language = languageDao.getByCode(code)?.toDomain()
            Result.Success(language)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val appError = when {
                t.isTimeoutError() -> NetworkError.Timeout(t)
                t.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                t.isJwtExpiredError() -> AuthError.SessionExpired
                t.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                t.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                t.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                t.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(t)
            }
            Result.Failure(appError)
        }
    }

    /**
     * Returns only the languages whose codes have stored rows. Codes that are missing are left out
     * without any error, so the list can be shorter than `codes`.
     */
    override suspend fun getByCodes(codes: List<String>): Result<List<Language>> {
        return try {
            val languages = languageDao.getByCodes(codes).map { it.toDomain() }
            Result.Success(languages)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val appError = when {
                t.isTimeoutError() -> NetworkError.Timeout(t)
                t.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                t.isJwtExpiredError() -> AuthError.SessionExpired
                t.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                t.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                t.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                t.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(t)
            }
            Result.Failure(appError)
        }
    }
}
