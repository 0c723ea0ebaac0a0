/*
 * Attaches Koin metadata to a property whose getter only yields Unit. The metadata gives the
 * repository definition's module tag, implementation class, bound interface and named constructor
 * dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    moduleTagId = "qed2g2:ComIfamIrasFunctionalityControlpanelDataImplementationsDiControlPanelDataModule",
    value = "com.drareto.iras.functionality.controlpanel.data.implementations.ControlPanelRepositoryImpl",
    binds = ["com.drareto.iras.functionality.controlpanel.abstractions.ControlPanelRepository"],
    dependencies = ["controlPanelDataSource:com.drareto.iras.functionality.controlpanel.data.api.ControlPanelDataSource"],
)
val `get_KSP_ComIfamIrasFunctionalityControlpanelAbstractionsControlPanelRepository`
    get() = Unit
