/*
 * Holds only Koin metadata. The annotation ties the provideNotificationPermissionHandler
 * definition to its module tag and to the NotificationPermissionHandler type it binds, and the
 * property itself just returns Unit.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.drareto.iras.functionality.notificationpermission.data.implementations.di.provideNotificationPermissionHandler",
    moduleTagId = "9s3n2a:ComIfamIrasFunctionalityNotificationpermissionDataImplementationsDiNotificationPermissionDataModule",
    binds = ["com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler"]
)
public val _KSP_ComIfamIrasFunctionalityNotificationpermissionAbstractionsNotificationPermissionHandler: Unit
  get() = Unit
