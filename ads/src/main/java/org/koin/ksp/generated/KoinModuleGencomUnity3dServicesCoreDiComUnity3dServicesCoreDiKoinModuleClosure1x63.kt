/*
 * Supplies Koin with a function that builds an AndroidCampaignRepository, passing it the
 * GetSharedDataTimestamps instance resolved by type from the requesting scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x63 : Function2<Scope, ParametersHolder,
    AndroidCampaignRepository> {
  /**
   * Resolution fails if no GetSharedDataTimestamps is bound.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidCampaignRepository =
      AndroidCampaignRepository(scope.get<GetSharedDataTimestamps>())
}
