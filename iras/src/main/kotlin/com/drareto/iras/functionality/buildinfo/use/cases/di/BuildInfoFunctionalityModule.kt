/*
 * Marks an object as a Koin module in the default configuration, filling it with definitions found
 * by scanning the use-cases package.
 */
package com.drareto.iras.functionality.buildinfo.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.buildinfo.use.cases")
public object BuildInfoFunctionalityModule
