/*
 * Holds metadata that links the update use case to its module and its repository dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its moduleTagId matches the polling definition's, so both use cases belong to the same module.
 */
@MetaDefinition(value = "com.drareto.iras.functionality.controlpanel.use.cases.SetControlPanelComponentUseCase",moduleTagId = "4dwm8y:ComIfamIrasFunctionalityControlpanelUseCasesDiControlPanelFunctionalityModule",dependencies = ["repository:com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository"])
class _KSP_ComIfamIrasFunctionalityControlpanelUseCasesSetControlPanelComponentUseCase
