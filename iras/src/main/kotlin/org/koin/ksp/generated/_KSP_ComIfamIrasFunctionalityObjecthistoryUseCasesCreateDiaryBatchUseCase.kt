/*
 * Koin metadata placing CreateDiaryBatchUseCase in the object-history module, with an
 * ObjectHistoryRepository as its one dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryBatchUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesCreateDiaryBatchUseCase
