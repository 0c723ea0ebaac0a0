/*
 * Registers in Koin a single IrasObjectLocalDataSourceImpl on iras-objects.db in the data folder,
 * so every injector shares one connection.
 */
package com.drareto.iras.functionality.core.irasobjectlocal.db.di

import com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource
import com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSourceImpl
import com.drareto.iras.functionality.core.utils.storage.irasDataDir
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module
import java.io.File

/**
 * Supplies the one IrasObjectLocalDataSource that every feature shares.
 */
@Module
@Configuration
class IrasObjectLocalDataSourceModule {
    /**
     * Declared in a class rather than an object, so reading module needs an instance of this
     * class.
     */
    val module get() = module {
        single<IrasObjectLocalDataSource> { IrasObjectLocalDataSourceImpl(File(irasDataDir(), "iras-objects.db")) }
    }
}
