/*
 * Carries the same definition metadata as the Unit marker property, attached here to an empty
 * class named after the implementation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.drareto.iras.functionality.custombuttons.data.implementations.CustomButtonRepositoryImpl",
    moduleTagId = "rrat2m:ComIfamIrasFunctionalityCustombuttonsDataImplementationsDiCustomButtonsDataModule",
    dependencies = arrayOf(
        "customButtonDataSource:com.drareto.iras.functionality.custombuttons.data.api.CustomButtonDataSource",
    ),
    binds = arrayOf(
        "com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository",
    ),
)
/**
 * The class has no body and holds only the annotation.
 */
public class _KSP_ComIfamIrasFunctionalityCustombuttonsDataImplementationsCustomButtonRepositoryImpl
