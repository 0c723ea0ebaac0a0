/*
 * Supplies the getConnectionType ExposedFunction as a Koin definition body, handing it the
 * DeviceInfoRepository resolved from the calling scope as its deviceInfoRepository argument; the
 * parameters are ignored.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getConnectionType
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x2 : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
    ): ExposedFunction = getConnectionType(
      deviceInfoRepository = scope.get<DeviceInfoRepository>(),
    )
  }
