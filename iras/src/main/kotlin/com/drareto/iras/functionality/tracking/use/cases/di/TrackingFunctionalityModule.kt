/*
 * Declares an empty object as a Koin module whose component scan covers the tracking use-case
 * package.
 */
package com.drareto.iras.functionality.tracking.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.drareto.iras.functionality.tracking.use.cases")
@Configuration
object TrackingFunctionalityModule
