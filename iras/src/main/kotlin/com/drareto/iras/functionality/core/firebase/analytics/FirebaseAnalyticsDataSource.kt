package com.drareto.iras.functionality.core.firebase.analytics

/**
 * The analytics service that tracking reports to.
 */
interface FirebaseAnalyticsDataSource {
    fun logEvent(eventName: String, params: Map<String, Any>)

    fun logScreenView(screenName: String)

    fun setUserProperty(key: String, value: String)
}
