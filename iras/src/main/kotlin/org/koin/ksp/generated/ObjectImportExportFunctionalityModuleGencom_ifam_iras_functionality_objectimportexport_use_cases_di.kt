/*
 * Builds the Koin module for ObjectImportExportFunctionalityModule. Each of the four use cases is
 * a factory that resolves ObjectImportExportRepository from the container and passes it to that
 * use case's constructor. getModule on the object only delegates to the top-level builder, so both
 * return the same set of definitions. Nothing here provides the repository itself, so another
 * loaded module must declare it, or resolving any of these use cases fails.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository
import com.drareto.iras.functionality.objectimportexport.use.cases.DecryptImportFileUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ExportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ImportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.PickImportFileUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.di.ObjectImportExportFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Extension entry point, so callers can write ObjectImportExportFunctionalityModule.getModule()
 * when they load modules.
 */
fun ObjectImportExportFunctionalityModule.getModule(): Module {
    return getCom_ifam_iras_functionality_objectimportexport_use_cases_di_ObjectImportExportFunctionalityModule()
}

/**
 * Each call builds a new Module object that holds the same four factory definitions.
 */
fun getCom_ifam_iras_functionality_objectimportexport_use_cases_di_ObjectImportExportFunctionalityModule(): Module {
    return module {
        // Factory: com.drareto.iras.functionality.objectimportexport.use.cases.DecryptImportFileUseCase
        factory { _ ->
            val repository = get<ObjectImportExportRepository>()
            DecryptImportFileUseCase(
                repository = repository,
            )
        }

        // Factory: com.drareto.iras.functionality.objectimportexport.use.cases.ExportObjectsUseCase
        factory { _ ->
            val repository = get<ObjectImportExportRepository>()
            ExportObjectsUseCase(
                repository = repository,
            )
        }

        // Factory: com.drareto.iras.functionality.objectimportexport.use.cases.ImportObjectsUseCase
        factory { _ ->
            val repository = get<ObjectImportExportRepository>()
            ImportObjectsUseCase(
                repository = repository,
            )
        }

        // Factory: com.drareto.iras.functionality.objectimportexport.use.cases.PickImportFileUseCase
        factory { _ ->
            val repository = get<ObjectImportExportRepository>()
            PickImportFileUseCase(
                repository = repository,
            )
        }
    }
}
