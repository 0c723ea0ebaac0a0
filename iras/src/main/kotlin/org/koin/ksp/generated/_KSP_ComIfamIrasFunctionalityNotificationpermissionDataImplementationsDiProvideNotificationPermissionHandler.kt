/*
 * Carries the same definition metadata as the Unit property in KoinMeta_ae06bad1.kt, but on an
 * empty class: provideNotificationPermissionHandler, its module tag and the bound
 * NotificationPermissionHandler type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.drareto.iras.functionality.notificationpermission.data.implementations.di.provideNotificationPermissionHandler",
    moduleTagId = "9s3n2a:ComIfamIrasFunctionalityNotificationpermissionDataImplementationsDiNotificationPermissionDataModule",
    binds = ["com.drareto.iras.functionality.notificationpermission.abstractions.NotificationPermissionHandler"]
)
public class _KSP_ComIfamIrasFunctionalityNotificationpermissionDataImplementationsDiProvideNotificationPermissionHandler
