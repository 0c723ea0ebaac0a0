// Stand-in for the analytics service's client, which has no desktop JVM version: it only writes
// each event, screen view and user property to the "iras.analytics" logger.
package com.drareto.iras.functionality.core.firebase.analytics

import java.util.logging.Logger

class LoggingFirebaseAnalyticsDataSource : FirebaseAnalyticsDataSource {
    private val logger = Logger.getLogger("iras.analytics")

    override fun logEvent(eventName: String, params: Map<String, Any>) {
        logger.info("event $eventName $params")
    }

    override fun logScreenView(screenName: String) {
        logger.info("screen_view $screenName")
    }

    override fun setUserProperty(key: String, value: String) {
        logger.info("user_property $key=$value")
    }
}
