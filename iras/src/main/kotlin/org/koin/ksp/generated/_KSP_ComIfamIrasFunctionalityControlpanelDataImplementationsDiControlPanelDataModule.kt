/*
 * Describes the data module as Koin metadata on an empty class: its id, declaring object, default
 * configuration and the included data source module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    id = "qed2g2",
    value = "com.drareto.iras.functionality.controlpanel.data.implementations.di.ControlPanelDataModule",
    configurations = ["default"],
    includes = ["com.drareto.iras.functionality.controlpanel.data.api.di.ControlPanelModule"],
    isObject = true,
)
class `_KSP_ComIfamIrasFunctionalityControlpanelDataImplementationsDiControlPanelDataModule` {}
