/*
 * Creates a GetDiagnosticEventRequest and supplies the GetSharedDataTimestamps resolved from the
 * Koin Scope as its only argument.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x120 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest> {
    /**
     * The dependency is resolved by type without a qualifier, so a missing GetSharedDataTimestamps
     * definition makes get throw.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest =
        com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest(
            it.get<com.unity3d.ads.core.domain.GetSharedDataTimestamps>()
    )
}
