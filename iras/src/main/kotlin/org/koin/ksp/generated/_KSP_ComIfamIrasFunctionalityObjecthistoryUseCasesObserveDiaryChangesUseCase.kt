/*
 * ObserveDiaryChangesUseCase is declared to Koin as an object-history module definition that
 * depends on an ObjectHistoryRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.ObserveDiaryChangesUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesObserveDiaryChangesUseCase
