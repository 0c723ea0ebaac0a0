/*
 * Implements NotificationPermissionHandler with a fixed answer: observing the permission gives a
 * flow that emits true once and then completes, whatever the device state.
 */
package com.drareto.iras.functionality.notificationpermission.data.implementations

import com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class NotificationPermissionHandlerImpl : NotificationPermissionHandler {
    override fun observeIsPermissionGranted(): Flow<Boolean> {
        return flowOf(true)
    }

    override fun openAppNotificationSettings() {
    }
}
