package com.drareto.iras.functionality.custombuttons.data.api.di

import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module

/**
 * Supplies the CustomButtonDataSource that CustomButtonsDataModule includes.
 */
@Module
@Configuration
object CustomButtonsApiModule {
    val module get() = module {
    }
}
