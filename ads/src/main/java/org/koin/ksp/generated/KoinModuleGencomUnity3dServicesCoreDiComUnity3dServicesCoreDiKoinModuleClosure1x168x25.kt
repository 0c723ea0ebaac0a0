/*
 * Gives Koin an ExposedFunction from updateTrackingToken, whose only input is the AdObject
 * resolved from the supplied scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x25 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // If the scope cannot provide an AdObject, Koin throws and no function is built.
    return updateTrackingToken(scope.get<AdObject>())
  }
}
