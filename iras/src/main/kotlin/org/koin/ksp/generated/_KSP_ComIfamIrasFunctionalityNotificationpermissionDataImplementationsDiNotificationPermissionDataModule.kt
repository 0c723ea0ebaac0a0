/*
 * Marks NotificationPermissionDataModule as an object module in the default configuration under id
 * 9s3n2a, and the empty class only carries this annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.drareto.iras.functionality.notificationpermission.data.implementations.di.NotificationPermissionDataModule",
    id = "9s3n2a",
    configurations = ["default"],
    isObject = true
)
public class _KSP_ComIfamIrasFunctionalityNotificationpermissionDataImplementationsDiNotificationPermissionDataModule
