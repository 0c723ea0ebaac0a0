/*
 * Builds a GetAndroidAdPlayerConfigRequest for Koin, giving it the GetUniversalRequestForPayLoad
 * resolved from the invoking scope, the same builder the ad data refresh request definition takes.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x90 : Function2<Scope, ParametersHolder, GetAndroidAdPlayerConfigRequest> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetAndroidAdPlayerConfigRequest(
        scope.get<GetUniversalRequestForPayLoad>()
        )
}
