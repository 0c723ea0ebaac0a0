/*
 * An empty class whose MetaDefinition annotation records DecryptImportFileUseCase, the module tag
 * it belongs to and its single dependency. The dependency is written as the parameter name,
 * repository, then a colon and the repository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// generated for metadata
@MetaDefinition(
    value = "com.drareto.iras.functionality.objectimportexport.use.cases.DecryptImportFileUseCase",
    moduleTagId = "lj9wkg:ComIfamIrasFunctionalityObjectimportexportUseCasesDiObjectImportExportFunctionalityModule",
    dependencies = ["repository:com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository"],
)
class _KSP_ComIfamIrasFunctionalityObjectimportexportUseCasesDecryptImportFileUseCase
