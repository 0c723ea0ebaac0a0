/*
 * Declares a Koin module in the default configuration whose definitions come from scanning the use
 * cases package.
 */
package com.drareto.iras.functionality.objectimportexport.use.cases.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
@ComponentScan("com.drareto.iras.functionality.objectimportexport.use.cases")
object ObjectImportExportFunctionalityModule
