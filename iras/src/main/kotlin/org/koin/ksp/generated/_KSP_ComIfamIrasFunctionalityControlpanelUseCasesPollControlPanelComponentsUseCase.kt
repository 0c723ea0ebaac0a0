/*
 * Holds metadata that links the polling use case to its module and its repository dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dependencies entry names the constructor parameter and its type, which the module must be
 * able to supply.
 */
@MetaDefinition(value = "com.drareto.iras.functionality.controlpanel.use.cases.PollControlPanelComponentsUseCase",moduleTagId = "4dwm8y:ComIfamIrasFunctionalityControlpanelUseCasesDiControlPanelFunctionalityModule",dependencies = ["repository:com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository"])
class _KSP_ComIfamIrasFunctionalityControlpanelUseCasesPollControlPanelComponentsUseCase
