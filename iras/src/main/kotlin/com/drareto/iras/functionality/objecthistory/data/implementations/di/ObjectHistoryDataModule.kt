/*
 * Koin module for object history: binds ObjectHistoryServerStandIn as the one
 * ObjectHistoryDataSource, and builds ObjectHistoryRepositoryImpl on it, exposed as
 * ObjectHistoryRepository. Annotation scanning of the implementation package runs alongside.
 */
package com.drareto.iras.functionality.objecthistory.data.implementations.di

import com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository
import com.drareto.iras.functionality.objecthistory.data.api.ObjectHistoryDataSource
import com.drareto.iras.functionality.objecthistory.data.api.ObjectHistoryServerStandIn
import com.drareto.iras.functionality.objecthistory.data.implementations.ObjectHistoryRepositoryImpl
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Module
@ComponentScan("com.drareto.iras.functionality.objecthistory.data.implementations")
@Configuration
object ObjectHistoryDataModule {
    val module get() = module {
        // Typed as the interface, so get() in the repository binding resolves to this single
        // instance.
        single<ObjectHistoryDataSource> { ObjectHistoryServerStandIn() }
        single { ObjectHistoryRepositoryImpl(objectHistoryDataSource = get()) } bind ObjectHistoryRepository::class
    }
}
