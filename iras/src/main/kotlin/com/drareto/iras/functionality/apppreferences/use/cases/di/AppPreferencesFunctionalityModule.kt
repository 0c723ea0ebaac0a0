/*
 * Declares a Koin module that picks up annotated classes in the use.cases package by component
 * scanning, as part of the default configuration.
 */
package com.drareto.iras.functionality.apppreferences.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.drareto.iras.functionality.apppreferences.use.cases")
@Configuration
object AppPreferencesFunctionalityModule
