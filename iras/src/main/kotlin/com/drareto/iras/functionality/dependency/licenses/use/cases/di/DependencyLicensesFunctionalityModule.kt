/*
 * Declares a Koin module, marked as a configuration, that scans the use-case package for annotated
 * components.
 */
package com.drareto.iras.functionality.dependency.licenses.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.dependency.licenses.use.cases")
object DependencyLicensesFunctionalityModule
