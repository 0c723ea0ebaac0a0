/*
 * Holds metadata that registers the control panel functionality module by its qualified name.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * The id here is the prefix of moduleTagId in the use case definitions.
 */
@MetaModule(value = "com.drareto.iras.functionality.controlpanel.use.cases.di.ControlPanelFunctionalityModule",id = "4dwm8y", configurations = ["default"], isObject = true)
class _KSP_ComIfamIrasFunctionalityControlpanelUseCasesDiControlPanelFunctionalityModule
