/*
 * Koin metadata for ExportObjectHistoryUseCase, tying it to the object-history module and an
 * ObjectHistoryRepository dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	value = "com.drareto.iras.functionality.objecthistory.use.cases.ExportObjectHistoryUseCase",
	moduleTagId = "on7gla:ComIfamIrasFunctionalityObjecthistoryUseCasesDiObjectHistoryFunctionalityModule",
	dependencies = ["objectHistoryRepository:com.drareto.iras.functionality.objecthistory.abstractions.ObjectHistoryRepository"],
)
/**
 * Empty class whose sole content is the annotation above.
 */
internal class _KSP_ComIfamIrasFunctionalityObjecthistoryUseCasesExportObjectHistoryUseCase
