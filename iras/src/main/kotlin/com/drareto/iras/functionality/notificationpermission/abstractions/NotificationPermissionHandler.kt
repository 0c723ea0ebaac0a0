/*
 * Reports as a flow whether notifications are allowed, and opens the settings where the user
 * changes that.
 */
package com.drareto.iras.functionality.notificationpermission.abstractions

import kotlinx.coroutines.flow.Flow

interface NotificationPermissionHandler {
    fun observeIsPermissionGranted(): Flow<Boolean>

    fun openAppNotificationSettings()
}
