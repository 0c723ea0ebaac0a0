/*
 * Wraps the injected NotificationPermissionHandler so callers can observe notification permission
 * as a Flow of Booleans.
 */
package com.drareto.iras.functionality.notificationpermission.use.cases

import com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveIsNotificationPermissionGrantedUseCase @Inject constructor(
    private val notificationPermissionHandler: NotificationPermissionHandler,
) {
    /**
     * Returns the handler's flow unchanged, with no filtering or caching here.
     */
    operator fun invoke(): Flow<Boolean> =
        notificationPermissionHandler.observeIsPermissionGranted()
}
