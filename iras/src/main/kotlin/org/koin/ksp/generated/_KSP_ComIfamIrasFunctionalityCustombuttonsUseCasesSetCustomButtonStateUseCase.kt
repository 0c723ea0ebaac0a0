/*
 * Records for Koin that SetCustomButtonStateUseCase is part of CustomButtonsFunctionalityModule
 * and that its only dependency is a CustomButtonRepository named repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies =
    ["repository:com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository"],
    moduleTagId =
    "gs2z36:ComIfamIrasFunctionalityCustombuttonsUseCasesDiCustomButtonsFunctionalityModule", value
        =
        "com.drareto.iras.functionality.custombuttons.use.cases.SetCustomButtonStateUseCase")
public class _KSP_ComIfamIrasFunctionalityCustombuttonsUseCasesSetCustomButtonStateUseCase
