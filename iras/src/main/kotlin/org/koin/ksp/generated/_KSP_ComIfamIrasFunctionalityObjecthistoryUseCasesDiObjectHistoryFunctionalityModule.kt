/*
 * Koin metadata for ObjectHistoryFunctionalityModule, giving its id, the default configuration it
 * joins, and that it is a Kotlin object.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.di.ObjectHistoryFunctionalityModule",
	id = "on7gla",
	configurations = ["default"],
	isObject = true,
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule
