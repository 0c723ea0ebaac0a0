/*
 * Marks ObjectDetailFunctionalityModule as an object module in the default configuration, matching
 * its @Module and @Configuration annotations.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.drareto.iras.functionality.objectdetail.use.cases.di.ObjectDetailFunctionalityModule", id = "nvingw", configurations = ["default"], isObject = true)
internal class _KSP_ComIfamIrasFunctionalityObjectdetailUseCasesDiObjectDetailFunctionalityModule
