/*
 * Empty class whose annotation records ObjectDetailDataModule as an object module, along with its
 * included data source module and its default configuration.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.drareto.iras.functionality.objectdetail.data.implementations.di.ObjectDetailDataModule", id = "wwk3m", includes = ["com.drareto.iras.functionality.core.irasobjectlocal.db.di.IrasObjectLocalDataSourceModule"], configurations = ["default"], isObject = true)
public class _KSP_ComIfamIrasFunctionalityObjectdetailDataImplementationsDiObjectDetailDataModule
