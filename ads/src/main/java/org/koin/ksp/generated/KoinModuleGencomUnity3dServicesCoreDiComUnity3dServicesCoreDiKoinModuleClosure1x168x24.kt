/*
 * Creates the refreshAdData ExposedFunction for Koin from a Refresh and an AdObject, both looked
 * up in the scope given to invoke.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x24 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // Arguments are resolved left to right, Refresh first and then AdObject, and a missing
    // definition for either makes Koin throw.
    return refreshAdData(scope.get<Refresh>(),scope.get<AdObject>())
  }
}
