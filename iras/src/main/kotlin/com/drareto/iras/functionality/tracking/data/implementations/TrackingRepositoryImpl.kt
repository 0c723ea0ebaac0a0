/*
 * Forwards tracking calls to the Firebase analytics data source and converts the domain types into
 * the plain names, keys and values that it takes. The class keeps no state of its own, so its
 * three methods may be called in any order. The container gives out a single instance through the
 * injected constructor.
 */
package com.drareto.iras.functionality.tracking.data.implementations

import com.drareto.iras.functionality.core.firebase.analytics.FirebaseAnalyticsDataSource
import com.drareto.iras.functionality.tracking.abstractions.TrackingRepository
import com.drareto.iras.functionality.tracking.entities.TrackingEvent
import com.drareto.iras.functionality.tracking.entities.TrackingScreenName
import com.drareto.iras.functionality.tracking.entities.UserProperty

import jakarta.inject.Inject
import jakarta.inject.Singleton

@Singleton
internal class TrackingRepositoryImpl @Inject constructor(
    private val firebaseAnalyticsDataSource: FirebaseAnalyticsDataSource,
) : TrackingRepository {

    override fun trackEvent(event: TrackingEvent) {
        firebaseAnalyticsDataSource.logEvent(
            eventName = event.name,
            params = event.params.mapKeys { it.key.paramKey },
        )
    }

    override fun trackScreenView(screenName: TrackingScreenName) {
        firebaseAnalyticsDataSource.logScreenView(screenName.screenName)
    }

    override fun setUserProperty(property: UserProperty) {
        firebaseAnalyticsDataSource.setUserProperty(property.key, property.value)
    }
}
