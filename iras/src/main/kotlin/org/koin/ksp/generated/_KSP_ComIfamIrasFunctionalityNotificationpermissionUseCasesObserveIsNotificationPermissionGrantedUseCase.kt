/*
 * Records metadata that ties ObserveIsNotificationPermissionGrantedUseCase to the notification
 * permission module and lists its one dependency, a NotificationPermissionHandler.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dependencies entry pairs a constructor parameter name with its type's full name.
 */
@MetaDefinition(
  value = "com.drareto.iras.functionality.notificationpermission.use.cases.ObserveIsNotificationPermissionGrantedUseCase",
  moduleTagId = "hlpkck:ComIfamIrasFunctionalityNotificationpermissionUseCasesDiNotificationPermissionFunctionalityModule",
  dependencies = ["notificationPermissionHandler:com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler"],
)
public class _KSP_ComIfamIrasFunctionalityNotificationpermissionUseCasesObserveIsNotificationPermissionGrantedUseCase
