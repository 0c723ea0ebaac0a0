/*
 * Empty class whose annotation records the repository definition: the implementation class, its
 * owning module, its IrasObjectLocalDataSource dependency and its binding to
 * ObjectDetailRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.drareto.iras.functionality.objectdetail.data.implementations.ObjectDetailRepositoryImpl", moduleTagId = "wwk3m:ComIfamIrasFunctionalityObjectdetailDataImplementationsDiObjectDetailDataModule", dependencies = ["irasObjectLocalDataSource:com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource"], binds = ["com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository"])
public class _KSP_ComIfamIrasFunctionalityObjectdetailDataImplementationsObjectDetailRepositoryImpl
