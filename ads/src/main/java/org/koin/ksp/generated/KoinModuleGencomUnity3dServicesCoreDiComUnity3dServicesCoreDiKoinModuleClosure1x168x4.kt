/*
 * Looks up DeviceInfoRepository in the Koin scope and passes it to getDeviceMaxVolume, returning
 * the resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x4 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * The same repository type also backs getScreenHeight and getScreenWidth, so all three depend on
   * one definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      getDeviceMaxVolume(scope.get<DeviceInfoRepository>())
}
