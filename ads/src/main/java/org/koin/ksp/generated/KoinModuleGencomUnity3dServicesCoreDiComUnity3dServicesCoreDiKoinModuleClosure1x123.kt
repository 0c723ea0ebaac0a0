/*
 * Supplies a Koin factory function that constructs a HandleGatewayAndroidEventResponse, taking no
 * dependencies from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x123 : Function2<Scope, ParametersHolder, HandleGatewayAndroidEventResponse> {
	/**
	 * Each call to invoke constructs a new instance.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): HandleGatewayAndroidEventResponse = HandleGatewayAndroidEventResponse()
}
