/*
 * Gives Koin a function that builds a CommonGetHeaderBiddingToken from six dependencies, each
 * looked up in the calling scope by type alone, with no qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x84 : Function2<Scope, ParametersHolder, CommonGetHeaderBiddingToken> {
  /**
   * Kotlin evaluates the arguments left to right in constructor order, so if any of the six has no
   * definition, the lookup fails before the object is created.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CommonGetHeaderBiddingToken(
        scope.get<GetByteStringId>(),
        scope.get<GetClientInfo>(),
        scope.get<GetSharedDataTimestamps>(),
        scope.get<DeviceInfoRepository>(),
        scope.get<SessionRepository>(),
        scope.get<CampaignRepository>()
        )
}
