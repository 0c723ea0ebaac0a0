/*
 * Builds a TriggerAndroidInitializationCompletedRequest by resolving its four constructor
 * arguments from the Koin Scope passed to invoke and handing them over in positional order.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x113 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest> {
    /**
     * The request policy is fetched with the "init_req" qualifier, so only a GetRequestPolicy
     * definition registered under that name matches, and a missing definition makes get throw.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest =
        com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest(
            it.get<com.unity3d.ads.core.domain.GetInitializationCompletedRequest>(),
            it.get<com.unity3d.ads.core.domain.GetRequestPolicy>(qualifier = StringQualifier("init_req")),
            it.get<com.unity3d.ads.gatewayclient.GatewayClient>(),
            it.get<com.unity3d.ads.core.domain.SendDiagnosticEvent>()
    )
}
