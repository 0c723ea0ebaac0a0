/*
 * Provides the app's configuration: build-time environment values plus a per-user LocalConfig
 * stored through LocalConfigDao. Reads and writes run inside runCatching and are folded into the
 * domain Result, and any thrown error other than cancellation is mapped to an AppError by a chain
 * of predicates. The reported app version is picked from BuildConfig according to the current
 * platform type.
 */
package com.almefen.flow.core.data.config

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.data.database.dao.LocalConfigDao
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.config.entity.EnvironmentConfig
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection of ConfigRepository instead of sharing a
 * singleton.
 */
@Factory([ConfigRepository::class])
internal class DefaultConfigRepository(
    private val localConfigDao: LocalConfigDao,
    private val platformProvider: PlatformProvider
) : ConfigRepository {
    override fun getEnviromentConfig(): EnvironmentConfig {
        // A new EnvironmentConfig is built on every call, with no caching, so it always reflects
        // the current platform lookup.
        return EnvironmentConfig(
            webGoogleClientId = BuildConfig.WEB_GOOGLE_CLIENT_ID,
            appVersion = getAppVersion(),
        )
    }

    override suspend fun getLocalConfig(
        userId: String,
    ): Result<LocalConfig> = runCatching {
        // If the user has no stored row, this returns a default LocalConfig carrying only the user
        // id; this method does not save that default.
        localConfigDao.getConfig(userId)?.toDomain() ?: LocalConfig(id = userId)
    }.fold(
        onSuccess = { Result.Success(it) },
        onFailure = {
            // Coroutine cancellation must propagate instead of becoming a failure result
            if (it is CancellationException) throw it
            Result.Failure(it.toAppError())
        },
    )

    override suspend fun saveLocalConfig(
        localConfig: LocalConfig,
    ): Result<Unit> = runCatching {
        // The upsert's return value is discarded, so a caller only learns whether the write threw.
        localConfigDao.upsert(localConfig.toEntity())
    }.fold(
        onSuccess = { Result.Success(Unit) },
        onFailure = {
            // Coroutine cancellation must propagate instead of becoming a failure result
            if (it is CancellationException) throw it
            Result.Failure(it.toAppError())
        },
    )

    private fun Throwable.toAppError(): AppError {
        // Checks run top to bottom and the first match wins, so a throwable matching several
        // predicates gets the earliest mapping; anything unmatched becomes UnknownError wrapping
        // the original throwable.
        return when {
            isTimeoutError()           -> NetworkError.Timeout(this)
            isActiveSubscriptionError()           -> AccountError.ActiveSubscription
            isJwtExpiredError()     -> AuthError.SessionExpired
            isInvalidCredentialsError() -> AuthError.InvalidCredentials
            isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
            isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
            isUserNotFoundError() -> AuthError.UserNotFound
            else           -> UnknownError(this)
        }
    }

    private fun getAppVersion(): String {
        // The when is exhaustive over PlatformType, so adding a platform forces a branch here;
        // Linux and Unknown have no build version and yield an empty string.
        return when (platformProvider.getPlatformType()) {
            PlatformType.Windows -> BuildConfig.WINDOWS_APP_VERSION
            PlatformType.MacOS -> BuildConfig.MACOS_APP_VERSION
            PlatformType.Android -> BuildConfig.ANDROID_APP_VERSION
            PlatformType.iOS -> BuildConfig.IOS_APP_VERSION
            PlatformType.Linux,
            PlatformType.Unknown -> ""
        }
    }
}
