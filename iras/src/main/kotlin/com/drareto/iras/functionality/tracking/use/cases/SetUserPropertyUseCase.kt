/*
 * Wraps TrackingRepository so callers can set a user property through one injected object they
 * call like a function.
 */
package com.drareto.iras.functionality.tracking.use.cases

import com.drareto.iras.functionality.tracking.abstractions.TrackingRepository
import com.drareto.iras.functionality.tracking.entities.UserProperty
import jakarta.inject.Inject

class SetUserPropertyUseCase @Inject constructor(
    private val trackingRepository: TrackingRepository
) {

    /**
     * Forwards the property unchanged to setUserProperty and returns nothing.
     */
    operator fun invoke(property: UserProperty) {
        trackingRepository.setUserProperty(property)
    }
}
