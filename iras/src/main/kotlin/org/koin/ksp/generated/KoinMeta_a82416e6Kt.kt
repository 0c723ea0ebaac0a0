/*
 * The annotation records the repository definition: its implementation class, its module tag, its
 * IrasObjectLocalDataSource dependency and its ObjectDetailRepository binding. The property only
 * returns Unit.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.drareto.iras.functionality.objectdetail.data.implementations.ObjectDetailRepositoryImpl", moduleTagId = "wwk3m:ComIfamIrasFunctionalityObjectdetailDataImplementationsDiObjectDetailDataModule", dependencies = ["irasObjectLocalDataSource:com.drareto.iras.functionality.core.irasobjectlocal.db.IrasObjectLocalDataSource"], binds = ["com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository"])
public val _KSP_ComIfamIrasFunctionalityObjectdetailAbstractionsObjectDetailRepository: Unit get() = Unit
