/*
 * Forwards a request to open the app's notification settings to the injected
 * NotificationPermissionHandler.
 */
package com.drareto.iras.functionality.notificationpermission.use.cases

import com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler
import jakarta.inject.Inject

class OpenAppNotificationSettingsUseCase @Inject constructor(
    private val notificationPermissionHandler: NotificationPermissionHandler,
) {
    /**
     * The return type is inferred from the handler call.
     */
    operator fun invoke() =
        notificationPermissionHandler.openAppNotificationSettings()
}
