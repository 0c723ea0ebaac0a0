/*
 * Records for Koin that PollCustomButtonStatesUseCase belongs to CustomButtonsFunctionalityModule
 * and needs one CustomButtonRepository, injected as its repository constructor parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies =
    ["repository:com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository"],
    moduleTagId =
    "gs2z36:ComIfamIrasFunctionalityCustombuttonsUseCasesDiCustomButtonsFunctionalityModule", value
        =
        "com.drareto.iras.functionality.custombuttons.use.cases.PollCustomButtonStatesUseCase")
public class _KSP_ComIfamIrasFunctionalityCustombuttonsUseCasesPollCustomButtonStatesUseCase
