/*
 * Koin metadata for GetDiaryEntriesByObjectIdUseCase, naming its module and its single
 * ObjectHistoryRepository dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.GetDiaryEntriesByObjectIdUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesGetDiaryEntriesByObjectIdUseCase
