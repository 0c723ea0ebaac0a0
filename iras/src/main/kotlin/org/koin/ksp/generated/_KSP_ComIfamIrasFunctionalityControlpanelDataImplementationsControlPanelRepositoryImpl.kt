/*
 * Puts the same repository definition metadata on an empty class: module tag, implementation
 * class, the interface it binds, and its one data source dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    moduleTagId = "qed2g2:ComIfamIrasFunctionalityControlpanelDataImplementationsDiControlPanelDataModule",
    value = "com.drareto.iras.functionality.controlpanel.data.implementations.ControlPanelRepositoryImpl",
    binds = ["com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository"],
    dependencies = ["controlPanelDataSource:com.drareto.iras.functionality.controlpanel.data.api.ControlPanelDataSource"],
)
class `_KSP_ComIfamIrasFunctionalityControlpanelDataImplementationsControlPanelRepositoryImpl` {}
