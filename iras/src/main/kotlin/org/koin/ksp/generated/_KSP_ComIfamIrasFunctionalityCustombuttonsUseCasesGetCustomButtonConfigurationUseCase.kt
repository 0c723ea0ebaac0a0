/*
 * Records for Koin that GetCustomButtonConfigurationUseCase belongs to
 * CustomButtonsFunctionalityModule and depends on a CustomButtonRepository supplied as its
 * repository parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies =
    ["repository:com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository"],
    moduleTagId =
    "gs2z36:ComIfamIrasFunctionalityCustombuttonsUseCasesDiCustomButtonsFunctionalityModule", value
        =
        "com.drareto.iras.functionality.custombuttons.use.cases.GetCustomButtonConfigurationUseCase")
public class _KSP_ComIfamIrasFunctionalityCustombuttonsUseCasesGetCustomButtonConfigurationUseCase
