/*
 * Creates a GetAndroidTransactionData for the Koin container and hands it the single
 * GetByteStringId resolved from the Scope.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x117 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.GetAndroidTransactionData> {
    /**
     * No qualifier is used, so the scope must hold a default GetByteStringId definition.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.GetAndroidTransactionData =
        com.unity3d.ads.core.domain.events.GetAndroidTransactionData(
            it.get<com.unity3d.ads.core.domain.GetByteStringId>()
    )
}
