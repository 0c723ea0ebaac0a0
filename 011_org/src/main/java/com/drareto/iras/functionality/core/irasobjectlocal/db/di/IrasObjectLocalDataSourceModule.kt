package com.drareto.iras.functionality.core.irasobjectlocal.db.di

import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module

/**
 * Supplies the one IrasObjectLocalDataSource that every feature shares.
 */
@Module
@Configuration
class IrasObjectLocalDataSourceModule {
    val module get() = module {
    }
}
