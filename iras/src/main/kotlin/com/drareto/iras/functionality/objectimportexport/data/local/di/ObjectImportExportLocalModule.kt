/*
 * Registers ObjectImportExportLocalDataSourceImpl with Koin.
 */
package com.drareto.iras.functionality.objectimportexport.data.local.di

import com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSource
import com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSourceImpl
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module
import org.koin.dsl.module

/**
 * Supplies the ObjectImportExportLocalDataSource that ObjectImportExportDataModule includes.
 */
@Module
@Configuration
object ObjectImportExportLocalModule {
    /**
     * This explicit single is the only registration, since this module has no ComponentScan and
     * the implementation carries no inject annotations; it gives one instance per Koin
     * application.
     */
    val module get() = module {
        single<ObjectImportExportLocalDataSource> { ObjectImportExportLocalDataSourceImpl() }
    }
}
