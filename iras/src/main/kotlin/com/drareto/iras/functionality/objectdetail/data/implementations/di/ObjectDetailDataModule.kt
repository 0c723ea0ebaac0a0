/*
 * Declares a Koin module that includes the local object data source module and scans the
 * implementations package, so the repository is registered with its dependency available.
 */
package com.drareto.iras.functionality.objectdetail.data.implementations.di

import com.drareto.iras.functionality.core.irasobjectlocal.db.di.IrasObjectLocalDataSourceModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module(includes = [IrasObjectLocalDataSourceModule::class])
@ComponentScan("com.drareto.iras.functionality.objectdetail.data.implementations")
@Configuration
object ObjectDetailDataModule
