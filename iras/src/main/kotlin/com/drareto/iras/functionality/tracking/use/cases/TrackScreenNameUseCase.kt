/*
 * Records a screen view by handing a TrackingScreenName to the injected TrackingRepository's
 * trackScreenView.
 */
package com.drareto.iras.functionality.tracking.use.cases

import com.drareto.iras.functionality.tracking.abstractions.TrackingRepository
import com.drareto.iras.functionality.tracking.entities.TrackingScreenName
import jakarta.inject.Inject

class TrackScreenNameUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {

    /**
     * Called like a function, it passes the name on unchanged and returns nothing.
     */
    operator fun invoke(screenName: TrackingScreenName) {
        trackingRepository.trackScreenView(screenName)
    }
}
