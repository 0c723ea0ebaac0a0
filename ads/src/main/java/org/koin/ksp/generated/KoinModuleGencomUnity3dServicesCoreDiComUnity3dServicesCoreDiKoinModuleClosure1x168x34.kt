/*
 * Looks up GetOmData in the Koin scope it receives and passes it to omGetData, returning the
 * resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x34 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Needs only GetOmData, so unlike the session and impression functions it does not require an
   * AdObject in the scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      omGetData(scope.get<GetOmData>())
}
