/*
 * Reports throwables to Sentry once initialize has set up the SDK with the DSN and with the app
 * version as the release. logCrash and logNonFatal differ only in the level they pass to capture.
 * Every call first asks Sentry.isEnabled, so without a DSN, or before initialize, they do nothing.
 */
package com.almefen.flow.core.data.analytics

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.domain.analytics.CrashTracker
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User
import org.koin.core.annotation.Single

/**
 * Reports crashes and non-fatal errors to Sentry. Inactive without a Sentry DSN (the default).
 */
@Single(binds = [CrashTracker::class])
class SentryCrashTracker(
    private val configRepository: ConfigRepository,
) : CrashTracker {
    override fun initialize() {
        if (BuildConfig.SENTRY_DSN.isEmpty()) return
        Sentry.init { options ->
            options.dsn = BuildConfig.SENTRY_DSN
            options.release = configRepository.getEnviromentConfig().appVersion
        }
    }

    override fun logCrash(throwable: Throwable, message: String?) = capture(throwable, message, SentryLevel.FATAL)

    override fun logNonFatal(throwable: Throwable, message: String?) = capture(throwable, message, SentryLevel.ERROR)

    override fun setUserId(userId: String?) {
        // Passing null clears the user on later reports; otherwise a User carrying only the id is
        // set.
        if (Sentry.isEnabled()) Sentry.setUser(userId?.let { User().apply { id = it } })
    }

    override fun close() {
        if (Sentry.isEnabled()) Sentry.close()
    }

    private fun capture(throwable: Throwable, message: String?, level: SentryLevel) {
        if (!Sentry.isEnabled()) return
        Sentry.captureException(throwable) { scope ->
            scope.level = level
            // The optional message travels as an extra named message, not as the event's text.
            message?.let { scope.setExtra("message", it) }
        }
    }
}
