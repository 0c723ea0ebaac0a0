/*
 * Produces the markCampaignStateShown ExposedFunction for a Koin definition by resolving a
 * CampaignRepository and an AdObject from one scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x23 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // The AdObject must also be resolvable from this same scope, or Koin throws before
    // markCampaignStateShown runs.
    return markCampaignStateShown(scope.get<CampaignRepository>(),scope.get<AdObject>())
  }
}
