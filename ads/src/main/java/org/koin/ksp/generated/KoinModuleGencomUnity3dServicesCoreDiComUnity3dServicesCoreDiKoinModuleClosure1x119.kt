/*
 * Creates a GetDiagnosticEventBatchRequest with its no-argument constructor, so this definition
 * resolves nothing from the Koin Scope.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x119 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest> {
    /**
     * Each call returns a fresh instance.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest =
        com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest(

    )
}
