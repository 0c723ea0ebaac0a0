/*
 * Builds the Koin definitions for both notification permission use cases and exposes them through
 * an extension property on the module object.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.notificationpermission.use.cases.ObserveIsNotificationPermissionGrantedUseCase
import com.drareto.iras.functionality.notificationpermission.use.cases.OpenAppNotificationSettingsUseCase
import com.drareto.iras.functionality.notificationpermission.use.cases.di.NotificationPermissionFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

public fun getCom_ifam_iras_functionality_notificationpermission_use_cases_di_NotificationPermissionFunctionalityModule(): Module = module(createdAtStart = false) {
  // A factory makes a new instance on each lookup, and get() fails if no
  // NotificationPermissionHandler definition is loaded.
  factory {
    ObserveIsNotificationPermissionGrantedUseCase(notificationPermissionHandler = get())
  }
  factory {
    OpenAppNotificationSettingsUseCase(notificationPermissionHandler = get())
  }
}

/**
 * Each read calls the builder again, so every read yields a new Module.
 */
public val NotificationPermissionFunctionalityModule.module: Module
  get() = getCom_ifam_iras_functionality_notificationpermission_use_cases_di_NotificationPermissionFunctionalityModule()
