/*
 * Gives Koin an ExposedFunction from getDeviceVolume, fed by the DeviceInfoRepository that the
 * given scope resolves.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x3 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // The same repository type also feeds setAllowedPii, so both functions draw on whatever
    // DeviceInfoRepository instance the scope holds.
    return getDeviceVolume(scope.get<DeviceInfoRepository>())
  }
}
