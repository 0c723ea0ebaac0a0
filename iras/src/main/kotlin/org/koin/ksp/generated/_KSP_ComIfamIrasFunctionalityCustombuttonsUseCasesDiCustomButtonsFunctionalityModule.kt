/*
 * Marks CustomButtonsFunctionalityModule for Koin as an object module in the default
 * configuration, under the id that its definitions reference.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(configurations = ["default"],
    value =
        "com.drareto.iras.functionality.custombuttons.use.cases.di.CustomButtonsFunctionalityModule",
    id = "gs2z36", isObject = true)
public class _KSP_ComIfamIrasFunctionalityCustombuttonsUseCasesDiCustomButtonsFunctionalityModule
