/*
 * AnalyticsEventBroker calls initialize before setUserId, trackEvent or shutdown.
 */
package com.almefen.flow.core.domain.analytics

/**
 * An analytics service.
 */
interface AnalyticsTracker {
    fun initialize()
    fun trackEvent(event: AnalyticsEvent)
    fun setUserId(userId: String?)
    fun shutdown()
}
