/*
 * Registers BuildInfoProviderImpl with Koin as one shared instance that can be looked up as
 * BuildInfoProvider.
 */
package com.drareto.iras.functionality.buildinfo.data.implementations.di

import com.drareto.iras.functionality.buildinfo.abstractions.BuildInfoProvider
import com.drareto.iras.functionality.buildinfo.data.implementations.BuildInfoProviderImpl
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Module
@ComponentScan("com.drareto.iras.functionality.buildinfo.data.implementations")
@Configuration
object BuildInfoDataModule {
    /**
     * A getter, so each read builds a new module; bind adds the interface as a lookup type.
     */
    val module get() = module {
        single { BuildInfoProviderImpl() } bind BuildInfoProvider::class
    }
}
