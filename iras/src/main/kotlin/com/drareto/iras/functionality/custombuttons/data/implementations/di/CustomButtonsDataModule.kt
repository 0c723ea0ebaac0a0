/*
 * Declares an annotation-driven Koin module that pulls in CustomButtonsApiModule and scans the
 * implementations package, so annotated classes there get registered.
 */
package com.drareto.iras.functionality.custombuttons.data.implementations.di

import com.drareto.iras.functionality.custombuttons.data.api.di.CustomButtonsApiModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module(includes = [CustomButtonsApiModule::class])
@ComponentScan("com.drareto.iras.functionality.custombuttons.data.implementations")
@Configuration
object CustomButtonsDataModule
