/*
 * Records, as annotation metadata on a Unit property with no behaviour, that
 * CustomButtonRepositoryImpl belongs to module rrat2m, needs a CustomButtonDataSource and binds
 * CustomButtonRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Metadata marker describing the CustomButtonRepository definition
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
public val _KSP_ComIfamIrasFunctionalityCustombuttonsAbstractionsCustomButtonRepository: Unit get() = Unit
