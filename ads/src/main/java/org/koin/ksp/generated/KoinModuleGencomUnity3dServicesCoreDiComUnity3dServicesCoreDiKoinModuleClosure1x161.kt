/*
 * Builds a CommonInitAwaitingGetHeaderBiddingToken for a Koin scope from four resolved
 * dependencies: the token getter, a diagnostic event sender, the initialization state reader and
 * the initialization awaiter.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x161 : Function2<Scope, ParametersHolder, CommonInitAwaitingGetHeaderBiddingToken> {
  /**
   * All four lookups are unqualified, so each type needs a default binding that is not named.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CommonInitAwaitingGetHeaderBiddingToken =
      CommonInitAwaitingGetHeaderBiddingToken(
    p1.get<GetHeaderBiddingToken>(),
    p1.get<SendDiagnosticEvent>(),
    p1.get<GetInitializationState>(),
    p1.get<AwaitInitialization>(),
  )
}
