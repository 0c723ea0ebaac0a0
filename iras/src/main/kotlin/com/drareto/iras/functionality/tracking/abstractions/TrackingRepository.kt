/*
 * Sends analytics data: named events with parameters, screen views and user properties; none of
 * the methods suspend or return a value.
 */
package com.drareto.iras.functionality.tracking.abstractions

import com.drareto.iras.functionality.tracking.entities.TrackingEvent
import com.drareto.iras.functionality.tracking.entities.TrackingScreenName
import com.drareto.iras.functionality.tracking.entities.UserProperty

interface TrackingRepository {
    fun trackEvent(event: TrackingEvent)

    fun trackScreenView(screenName: TrackingScreenName)

    fun setUserProperty(property: UserProperty)
}
