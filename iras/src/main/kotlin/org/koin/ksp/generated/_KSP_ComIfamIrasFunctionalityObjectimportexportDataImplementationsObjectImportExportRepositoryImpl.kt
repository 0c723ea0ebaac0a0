/*
 * Carries the same repository metadata as the top-level property: the module tag, the constructor
 * dependencies by parameter name and type, and the bound interface. The class body is empty, so
 * only the annotation matters.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.drareto.iras.functionality.objectimportexport.data.implementations.ObjectImportExportRepositoryImpl",
  moduleTagId = "cxcpni:ComIfamIrasFunctionalityObjectimportexportDataImplementationsDiObjectImportExportDataModule",
  dependencies = ["localDataSource:com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSource", "irasObjectLocalDataSource:com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource"],
  binds = ["com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository"]
)
class _KSP_ComIfamIrasFunctionalityObjectimportexportDataImplementationsObjectImportExportRepositoryImpl
