/*
 * Builds the Koin module at runtime. It includes the local module, registers the repository as a
 * lazily created singleton, and binds that singleton to its interface, so consumers can request
 * either type.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource
import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import com.drareto.iras.functionality.objectimportexport.data.implementations.ObjectImportExportRepositoryImpl
import com.drareto.iras.functionality.objectimportexport.data.implementations.di.ObjectImportExportDataModule
import com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSource
import com.drareto.iras.functionality.objectimportexport.data.local.di.ObjectImportExportLocalModule
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Exposes the module as an extension on the module object, so callers write
 * ObjectImportExportDataModule.module.
 */
val ObjectImportExportDataModule.module: Module
  get() = com_drareto_iras_functionality_objectimportexport_data_implementations_di_ObjectImportExportDataModule

/**
 * The getter runs module { } again on each access, so every read returns a new Module instance.
 */
val com_drareto_iras_functionality_objectimportexport_data_implementations_di_ObjectImportExportDataModule: Module
  get() = module {
    // Included so the local data source that the repository asks for is registered in the same
    // graph.
    includes(ObjectImportExportLocalModule.module)
    val definition_1: Function2<Scope, ParametersHolder, ObjectImportExportRepositoryImpl> = { p0: Scope, p1: ParametersHolder ->
      ObjectImportExportRepositoryImpl(p0.get<ObjectImportExportLocalDataSource>(),p0.get<IrasObjectLocalDataSource>())
    }
    // createdAtStart = false delays construction until the first request for the concrete type or
    // the bound interface.
    val def_1 = single<ObjectImportExportRepositoryImpl>(createdAtStart = false, definition = definition_1)
    def_1.bind(ObjectImportExportRepository::class)
  }
