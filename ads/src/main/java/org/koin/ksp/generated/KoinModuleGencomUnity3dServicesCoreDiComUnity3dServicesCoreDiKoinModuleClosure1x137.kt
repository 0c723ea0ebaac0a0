/*
 * Creates a CommonGatewayClient from four scope lookups: the HTTP client, the universal response
 * handler, the diagnostic event sender and the session repository.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x137 : Function2<Scope, ParametersHolder, CommonGatewayClient> {

 override
/**
 * Every dependency must already be resolvable in the scope. A missing one makes get fail before
 * the constructor runs, so no partly built client is returned.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): CommonGatewayClient = 
CommonGatewayClient(
    scope.get<HttpClient>(),
    scope.get<HandleGatewayUniversalResponse>(),
    scope.get<SendDiagnosticEvent>(),
    scope.get<SessionRepository>(),
)
}
