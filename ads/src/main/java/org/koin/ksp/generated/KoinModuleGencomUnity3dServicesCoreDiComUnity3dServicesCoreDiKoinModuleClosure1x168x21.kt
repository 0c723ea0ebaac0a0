/*
 * Builds an ExposedFunction for a Koin definition by resolving a DeviceInfoRepository from the
 * calling scope and handing it to setAllowedPii.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x21 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // Koin throws here if the scope has no DeviceInfoRepository definition, so setAllowedPii is
    // never reached in that case.
    return setAllowedPii(scope.get<DeviceInfoRepository>())
  }
}
