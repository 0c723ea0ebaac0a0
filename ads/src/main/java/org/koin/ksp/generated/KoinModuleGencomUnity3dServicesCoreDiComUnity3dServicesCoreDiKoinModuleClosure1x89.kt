/*
 * Builds a GetAndroidAdDataRefreshRequest for Koin from a payload request builder and the session,
 * device info and campaign repositories, each resolved by type from the invoking scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x89 : Function2<Scope, ParametersHolder, GetAndroidAdDataRefreshRequest> {
  /**
   * The payload builder is resolved first, matching its place as the first constructor argument,
   * and the three repositories follow in the order the constructor declares them.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetAndroidAdDataRefreshRequest(
        scope.get<GetUniversalRequestForPayLoad>(),
        scope.get<SessionRepository>(),
        scope.get<DeviceInfoRepository>(),
        scope.get<CampaignRepository>()
        )
}
