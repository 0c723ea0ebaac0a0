/*
 * Declares the Koin module that scans the repository implementation package for components and
 * includes the local module, so the repository's data source dependency can be resolved.
 */
package com.drareto.iras.functionality.objectimportexport.data.implementations.di

import com.drareto.iras.functionality.objectimportexport.data.local.di.ObjectImportExportLocalModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Configuration
@ComponentScan("com.drareto.iras.functionality.objectimportexport.data.implementations")
@Module(
    includes = [ObjectImportExportLocalModule::class]
)
object ObjectImportExportDataModule
