/*
 * Supplies the deleteStorage ExposedFunction as a Koin definition body; invoke ignores both the
 * scope and the parameters, so nothing else must be registered to resolve it.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.deleteStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x11 : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
    ): ExposedFunction = deleteStorage()
  }
