/*
 * Binds ControlPanelDataSource in Koin to one ControlPanelServerStandIn, created on first lookup
 * and shared by every injector.
 */
package com.drareto.iras.functionality.controlpanel.data.api.di

import com.drareto.iras.functionality.controlpanel.data.api.ControlPanelDataSource
import com.drareto.iras.functionality.controlpanel.data.api.ControlPanelServerStandIn
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module

/**
 * Supplies the ControlPanelDataSource that ControlPanelDataModule includes.
 */
@Module
@Configuration
object ControlPanelModule {
    val module get() = module {
        // The explicit type lets lookups by the interface find this single.
        single<ControlPanelDataSource> { ControlPanelServerStandIn() }
    }
}
