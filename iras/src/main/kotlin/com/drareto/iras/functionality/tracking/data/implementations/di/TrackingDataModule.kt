/*
 * Declares the Koin module that scans the implementations package for annotated classes, such as
 * TrackingRepositoryImpl, for the default configuration.
 */
package com.drareto.iras.functionality.tracking.data.implementations.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.drareto.iras.functionality.tracking.data.implementations")
@Configuration
object TrackingDataModule
