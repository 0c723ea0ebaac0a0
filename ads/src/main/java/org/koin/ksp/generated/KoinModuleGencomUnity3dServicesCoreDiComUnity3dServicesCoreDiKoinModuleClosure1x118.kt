/*
 * Creates a GetCommonTransactionRequest and injects the DeviceInfoRepository resolved from the
 * Koin Scope as its sole constructor argument.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x118 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.GetCommonTransactionRequest> {
    /**
     * The repository is looked up by type alone, and a missing definition makes get throw.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.GetCommonTransactionRequest =
        com.unity3d.ads.core.domain.events.GetCommonTransactionRequest(
            it.get<com.unity3d.ads.core.data.repository.DeviceInfoRepository>()
    )
}
