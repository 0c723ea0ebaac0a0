/*
 * Records Koin metadata for the repository definition: the module it belongs to, the two
 * constructor parameters it needs by type, and the interface it is bound to. The property only
 * carries the annotation and returns Unit.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.drareto.iras.functionality.objectimportexport.data.implementations.ObjectImportExportRepositoryImpl",
  moduleTagId = "cxcpni:ComIfamIrasFunctionalityObjectimportexportDataImplementationsDiObjectImportExportDataModule",
  dependencies = ["localDataSource:com.drareto.iras.functionality.objectimportexport.data.local.ObjectImportExportLocalDataSource", "irasObjectLocalDataSource:com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource"],
  binds = ["com.drareto.iras.functionality.objectimportexport.abstractions.ObjectImportExportRepository"]
)
val _KSP_ComIfamIrasFunctionalityObjectimportexportAbstractionsObjectImportExportRepository: Unit
  get() = Unit
