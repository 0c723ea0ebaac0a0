/*
 * FetchObjectHistoryTranslationsUseCase is recorded for Koin as part of the object-history module,
 * built with an ObjectHistoryRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.FetchObjectHistoryTranslationsUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesFetchObjectHistoryTranslationsUseCase
