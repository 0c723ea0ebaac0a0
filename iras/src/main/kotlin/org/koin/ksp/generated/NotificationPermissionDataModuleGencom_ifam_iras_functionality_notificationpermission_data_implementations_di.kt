/*
 * Builds the runtime Koin module for NotificationPermissionDataModule. It holds one singleton
 * definition that calls the module object's provider and is bound to
 * NotificationPermissionHandler, and an extension property on the module object exposes it.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler
import com.drareto.iras.functionality.notificationpermission.data.implementations.di.NotificationPermissionDataModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public fun getCom_ifam_iras_functionality_notificationpermission_data_implementations_di_NotificationPermissionDataModule():
    Module = module {
  single<com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler>
      { _ ->
    NotificationPermissionDataModule.provideNotificationPermissionHandler()
  } bind(NotificationPermissionHandler::class)
}

/**
 * Each read calls the builder function again, so each access returns a new Module holding the same
 * definition.
 */
public val NotificationPermissionDataModule.module: Module
  get() = getCom_ifam_iras_functionality_notificationpermission_data_implementations_di_NotificationPermissionDataModule()
