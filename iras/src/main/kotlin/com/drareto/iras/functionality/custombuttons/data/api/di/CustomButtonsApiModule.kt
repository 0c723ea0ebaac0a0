/*
 * Binds CustomButtonDataSource in Koin to one CustomButtonServerStandIn, created on first lookup
 * and shared.
 */
package com.drareto.iras.functionality.custombuttons.data.api.di

import com.drareto.iras.functionality.custombuttons.data.api.CustomButtonDataSource
import com.drareto.iras.functionality.custombuttons.data.api.CustomButtonServerStandIn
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
        single<CustomButtonDataSource> { CustomButtonServerStandIn() }
    }
}
