/*
 * Builds SendPrivacyUpdateRequest from a GetPrivacyUpdateRequest, a GatewayClient and a named
 * request policy.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x112 :  Function2<Scope, ParametersHolder, SendPrivacyUpdateRequest>  {
	/**
	 * The policy is resolved under "other_req", which keeps privacy updates on a different
	 * GetRequestPolicy definition from the "init_req" one used for initialization.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = SendPrivacyUpdateRequest(
		_scope.get<GetPrivacyUpdateRequest>(null,null),
		_scope.get<GetRequestPolicy>(StringQualifier("other_req"), null),
		_scope.get<GatewayClient>(null,null),
	)
}
