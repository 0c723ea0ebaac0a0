/*
 * Declares the Koin module whose package scan registers the three use-case classes; @Configuration
 * places it in the default configuration.
 */
package com.drareto.iras.functionality.custombuttons.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.drareto.iras.functionality.custombuttons.use.cases")
@Configuration
object CustomButtonsFunctionalityModule
