/*
 * Supplies a Koin factory function that builds a UniversalRequestEventSender from the scope's
 * GatewayClient and HandleGatewayEventResponse definitions.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x126 : Function2<Scope, ParametersHolder, UniversalRequestEventSender> {
	/**
	 * Both dependencies use unqualified lookups, so the scope must hold a default definition of
	 * each type.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): UniversalRequestEventSender = UniversalRequestEventSender(
		scope.get<GatewayClient>(),
		scope.get<HandleGatewayEventResponse>()
	)
}
