package com.drareto.iras.functionality.controlpanel.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Koin module for Control Panel functionality layer.
 * Provides use-cases for Control Panel.
 *
 * Note: This layer depends on Control Panel abstractions (repository interface).
 */
@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.controlpanel.use.cases")
public object ControlPanelFunctionalityModule
