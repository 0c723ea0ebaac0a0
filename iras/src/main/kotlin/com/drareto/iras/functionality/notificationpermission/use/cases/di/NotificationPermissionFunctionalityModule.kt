/*
 * Declares a Koin module that scans the use cases package and joins the default configuration.
 */
package com.drareto.iras.functionality.notificationpermission.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@ComponentScan(
    "com.drareto.iras.functionality.notificationpermission.use.cases"
)
@Configuration
object NotificationPermissionFunctionalityModule
