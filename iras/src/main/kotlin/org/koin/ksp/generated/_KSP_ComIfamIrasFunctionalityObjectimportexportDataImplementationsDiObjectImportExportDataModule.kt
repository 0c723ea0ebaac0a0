/*
 * Marks the data module for Koin metadata with id cxcpni, its included local module and the
 * default configuration; isObject records that the module is a Kotlin object.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  value = "com.drareto.iras.functionality.objectimportexport.data.implementations.di.ObjectImportExportDataModule",
  id = "cxcpni",
  includes = ["com.drareto.iras.functionality.objectimportexport.data.local.di.ObjectImportExportLocalModule"],
  configurations = ["default"],
  isObject = true
)
class _KSP_ComIfamIrasFunctionalityObjectimportexportDataImplementationsDiObjectImportExportDataModule
