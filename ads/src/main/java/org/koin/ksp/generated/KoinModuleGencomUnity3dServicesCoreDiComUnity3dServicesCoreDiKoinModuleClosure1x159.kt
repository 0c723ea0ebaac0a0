/*
 * Assembles an AndroidLoad for a Koin scope by resolving its eight collaborators in constructor
 * order. These are a dispatcher, two request builders, a request policy, a gateway response
 * handler, the session and ad repositories, and the gateway client.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x159 : Function2<Scope, ParametersHolder, AndroidLoad> {
  /**
   * The dispatcher and the request policy are looked up by the names default_dispatcher and
   * ad_req. An unqualified get would not match those named bindings, so both qualifiers must stay
   * in step with how the bindings are declared.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AndroidLoad = AndroidLoad(
    p1.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")),
    p1.get<GetAdRequest>(),
    p1.get<GetAdPlayerConfigRequest>(),
    p1.get<GetRequestPolicy>(StringQualifier("ad_req")),
    p1.get<HandleGatewayAdResponse>(),
    p1.get<SessionRepository>(),
    p1.get<GatewayClient>(),
    p1.get<AdRepository>(),
  )
}
