/*
 * Describes the CustomButtonsDataModule object as module rrat2m. It includes the API module and
 * belongs to the default configuration, and isObject marks it as declared as an object.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.drareto.iras.functionality.custombuttons.data.implementations.di.CustomButtonsDataModule",
    id = "rrat2m",
    includes = arrayOf(
        "com.drareto.iras.functionality.custombuttons.data.api.di.CustomButtonsApiModule",
    ),
    configurations = arrayOf(
        "default",
    ),
    isObject = true,
)
public class _KSP_ComIfamIrasFunctionalityCustombuttonsDataImplementationsDiCustomButtonsDataModule
