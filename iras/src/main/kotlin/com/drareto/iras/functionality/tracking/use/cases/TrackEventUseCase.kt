/*
 * Records a tracking event by calling an injected object that hands the event to
 * TrackingRepository.
 */
package com.drareto.iras.functionality.tracking.use.cases

import com.drareto.iras.functionality.tracking.abstractions.TrackingRepository
import com.drareto.iras.functionality.tracking.entities.TrackingEvent
import jakarta.inject.Inject

class TrackEventUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {

    /**
     * Called as trackEventUseCase(event), it passes the event straight to trackEvent.
     */
    operator fun invoke(event: TrackingEvent) {
        trackingRepository.trackEvent(event)
    }
}
