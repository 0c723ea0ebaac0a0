/*
 * Builds the runtime Koin module for the data module by including the data source module's
 * definitions and registering the repository.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The getter builds a fresh Module on each access rather than returning a stored one.
 */
val com.drareto.iras.functionality.controlpanel.data.implementations.di.ControlPanelDataModule.module: Module
    get() = com_drareto_iras_functionality_controlpanel_data_implementations_di_ControlPanelDataModule
val com_drareto_iras_functionality_controlpanel_data_implementations_di_ControlPanelDataModule : Module
    get() = module {
        includes(com.drareto.iras.functionality.controlpanel.data.api.di.ControlPanelModule.module)
        // Created lazily on first request, with its data source resolved from the container, and
        // resolvable through the repository interface too.
        single<com.drareto.iras.functionality.controlpanel.data.implementations.ControlPanelRepositoryImpl>(createdAtStart=false) { com.drareto.iras.functionality.controlpanel.data.implementations.ControlPanelRepositoryImpl(get()) } bind com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository::class
    }
