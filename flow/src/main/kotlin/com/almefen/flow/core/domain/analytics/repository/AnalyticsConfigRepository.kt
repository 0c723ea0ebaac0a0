package com.almefen.flow.core.domain.analytics.repository

/**
 * Whether the user lets the app send analytics; it does unless they turned it off.
 */
interface AnalyticsConfigRepository {
    suspend fun isAnalyticsEnabled(): Boolean
    suspend fun setAnalyticsEnabled(enabled: Boolean)
}
