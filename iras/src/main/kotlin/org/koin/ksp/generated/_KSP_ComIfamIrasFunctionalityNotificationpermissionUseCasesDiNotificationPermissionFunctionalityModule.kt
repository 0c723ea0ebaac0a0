/*
 * Marks NotificationPermissionFunctionalityModule as an object module in the default
 * configuration, under the id that its definitions' module tags start with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  value = "com.drareto.iras.functionality.notificationpermission.use.cases.di.NotificationPermissionFunctionalityModule",
  id = "hlpkck",
  configurations = ["default"],
  isObject = true,
)
public class _KSP_ComIfamIrasFunctionalityNotificationpermissionUseCasesDiNotificationPermissionFunctionalityModule()
