/*
 * An empty class whose MetaModule annotation records ObjectImportExportFunctionalityModule as an
 * object in the default configuration. Its id, lj9wkg, is the prefix of every definition record's
 * moduleTagId, which links those records to this module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

// generated for metadata
@MetaModule(
    value = "com.drareto.iras.functionality.objectimportexport.use.cases.di.ObjectImportExportFunctionalityModule",
    id = "lj9wkg",
    configurations = ["default"],
    isObject = true,
)
class _KSP_ComIfamIrasFunctionalityObjectimportexportUseCasesDiObjectImportExportFunctionalityModule
