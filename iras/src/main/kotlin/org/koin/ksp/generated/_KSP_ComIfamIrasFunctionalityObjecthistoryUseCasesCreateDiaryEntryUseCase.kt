/*
 * Koin metadata for CreateDiaryEntryUseCase: it joins the object-history module and needs an
 * ObjectHistoryRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryEntryUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesCreateDiaryEntryUseCase
