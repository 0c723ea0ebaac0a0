/*
 * Registers AppPreferencesRepositoryImpl with Koin as one shared instance reachable through the
 * AppPreferencesRepository interface, so every consumer sees the same file-backed state.
 */
package com.drareto.iras.functionality.apppreferences.data.implementations.di

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.data.implementations.AppPreferencesRepositoryImpl
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Module
@ComponentScan("com.drareto.iras.functionality.apppreferences.data.implementations")
@Configuration
object AppPreferencesDataModule {
    /**
     * A getter, so each read builds a new Koin module object.
     */
    val module get() = module {
        // bind adds the interface as a lookup type for the same single.
        single { AppPreferencesRepositoryImpl() } bind AppPreferencesRepository::class
    }
}
