/*
 * Declares a Koin module that scans the use-case package and registers the classes found there
 * under the default configuration.
 */
package com.drareto.iras.functionality.objectdetail.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.objectdetail.use.cases")
object ObjectDetailFunctionalityModule
