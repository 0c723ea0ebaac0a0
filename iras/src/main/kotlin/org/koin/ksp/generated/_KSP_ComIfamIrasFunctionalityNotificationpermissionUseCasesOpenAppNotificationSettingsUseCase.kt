/*
 * Records metadata that ties OpenAppNotificationSettingsUseCase to the notification permission
 * module and its single NotificationPermissionHandler dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * moduleTagId starts with the same id that the module's MetaModule annotation declares.
 */
@MetaDefinition(
  value = "com.drareto.iras.functionality.notificationpermission.use.cases.OpenAppNotificationSettingsUseCase",
  moduleTagId = "hlpkck:ComIfamIrasFunctionalityNotificationpermissionUseCasesDiNotificationPermissionFunctionalityModule",
  dependencies = ["notificationPermissionHandler:com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler"],
)
public class _KSP_ComIfamIrasFunctionalityNotificationpermissionUseCasesOpenAppNotificationSettingsUseCase
