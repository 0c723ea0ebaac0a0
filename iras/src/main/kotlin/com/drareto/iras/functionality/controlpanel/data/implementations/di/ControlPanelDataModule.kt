/*
 * Declares a Koin module that scans the implementations package for annotated classes, includes
 * the data source module, and is marked as a configuration.
 */
package com.drareto.iras.functionality.controlpanel.data.implementations.di

import com.drareto.iras.functionality.controlpanel.data.api.di.ControlPanelModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Configuration
@ComponentScan("com.drareto.iras.functionality.controlpanel.data.implementations")
@Module(includes = [ControlPanelModule::class])
object ControlPanelDataModule
