/*
 * Bundles the object-history use cases into one Koin module that finds them by scanning their
 * package.
 */
package com.drareto.iras.functionality.objecthistory.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.objecthistory.use.cases")
object ObjectHistoryFunctionalityModule
