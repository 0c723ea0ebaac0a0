/*
 * Supplies Koin with AndroidRefresh instances from four dependencies in the calling scope. The
 * dispatcher comes from the "default_dispatcher" definition and the request policy from "ad_req",
 * while the refresh request builder and GatewayClient are resolved without a qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x77 : Function2<Scope, ParametersHolder, AndroidRefresh> {
    /**
     * Dependencies resolve in argument order, and the first lookup that fails throws and stops
     * construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidRefresh = AndroidRefresh(
		
			p1.get<CoroutineDispatcher> (CoroutineDispatcher::class, qualifier = StringQualifier("default_dispatcher"), parameters = null),
		
			p1.get<GetAdDataRefreshRequest> (GetAdDataRefreshRequest::class, qualifier = null, parameters = null),
		
			p1.get<GetRequestPolicy> (GetRequestPolicy::class, qualifier = StringQualifier("ad_req"), parameters = null),
		
			p1.get<GatewayClient> (GatewayClient::class, qualifier = null, parameters = null)
		
	)
}
