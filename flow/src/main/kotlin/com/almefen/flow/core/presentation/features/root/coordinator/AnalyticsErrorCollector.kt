/*
 * Reports app errors to crash reporting as non-fatal errors, but only those flagged for analytics.
 * It is a FlowCollector, so it handles each AppError passed to emit, typically while collecting an
 * error stream.
 */
package com.almefen.flow.core.presentation.features.root.coordinator

import com.almefen.flow.core.domain.values.AppError

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [AppError] instances and forwards error analytics to CrashReportingBroker.
 *
 * This collector is responsible for:
 * - Filtering errors that should be reported to analytics (based on AppError.reportToAnalytics)
 * - Forwarding errors to CrashReportingBroker for tracking in analytics/crash reporting platforms
 */
internal class AnalyticsErrorCollector(
    private val coordinator: AnalyticsCoordinator,
) : FlowCollector<AppError> {
    override suspend fun emit(error: AppError) {
        // Errors that are not flagged return here, so nothing reaches the broker for them.
        if (!error.reportToAnalytics) return

        val message = error.message

        // Errors without a throwable are wrapped so they can still be reported
        val exception = error.throwable ?: Exception(message)
        // When there was no throwable, the message reaches the broker twice: once inside the
        // wrapper exception and once as the message argument.
        coordinator.crashReportingBroker.logNonFatalError(
            exception = exception,
            message = message,
        )
    }
}
