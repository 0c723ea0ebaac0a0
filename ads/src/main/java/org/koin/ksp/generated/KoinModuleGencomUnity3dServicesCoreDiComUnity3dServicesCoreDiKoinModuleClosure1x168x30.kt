/*
 * Looks up GetIsFileCache in the Koin scope it receives and passes it to isFileCached, returning
 * the resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton that implements Function2, so Koin can call it directly with a scope and
 * parameters.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x30 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Koin's get fails when the scope has no GetIsFileCache definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      isFileCached(scope.get<GetIsFileCache>())
}
