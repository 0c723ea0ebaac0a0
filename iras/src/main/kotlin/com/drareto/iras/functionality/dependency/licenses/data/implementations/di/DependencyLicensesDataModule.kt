/*
 * Koin module that exposes DependencyLicensesProviderImpl under the DependencyLicensesProvider
 * interface, alongside annotation scanning of the implementation package.
 */
package com.drareto.iras.functionality.dependency.licenses.data.implementations.di

import com.drareto.iras.functionality.dependency.licenses.abstractions.DependencyLicensesProvider
import com.drareto.iras.functionality.dependency.licenses.data.implementations.DependencyLicensesProviderImpl
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Module
@ComponentScan("com.drareto.iras.functionality.dependency.licenses.data.implementations")
@Configuration
object DependencyLicensesDataModule {
    /**
     * This is a getter, so every read builds a fresh Module; single still gives one provider per
     * started Koin application.
     */
    val module get() = module {
        single { DependencyLicensesProviderImpl() } bind DependencyLicensesProvider::class
    }
}
