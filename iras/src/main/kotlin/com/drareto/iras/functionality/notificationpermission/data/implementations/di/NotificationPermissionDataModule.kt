/*
 * Koin module that supplies NotificationPermissionHandlerImpl wherever a
 * NotificationPermissionHandler is requested, and is listed in the default configuration.
 */
package com.drareto.iras.functionality.notificationpermission.data.implementations.di

import com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler
import com.drareto.iras.functionality.notificationpermission.data.implementations.NotificationPermissionHandlerImpl
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@Configuration
object NotificationPermissionDataModule {
    @Single
    fun provideNotificationPermissionHandler(): NotificationPermissionHandler = NotificationPermissionHandlerImpl()
}
