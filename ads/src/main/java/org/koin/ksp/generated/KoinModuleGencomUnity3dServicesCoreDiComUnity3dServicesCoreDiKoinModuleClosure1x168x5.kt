/*
 * Looks up DeviceInfoRepository in the Koin scope and passes it to getScreenHeight, returning the
 * resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x5 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Koin's get fails when the scope has no DeviceInfoRepository definition, and getScreenWidth
   * shares that requirement.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      getScreenHeight(scope.get<DeviceInfoRepository>())
}
