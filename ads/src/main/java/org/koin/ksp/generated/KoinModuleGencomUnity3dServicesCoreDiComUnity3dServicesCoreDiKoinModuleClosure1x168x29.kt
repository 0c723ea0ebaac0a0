/*
 * Supplies Koin with the download ExposedFunction, built from a CacheFile use case and an AdObject
 * both resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x29 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // CacheFile is resolved before AdObject, and a missing definition for either makes Koin throw.
    return download(scope.get<CacheFile>(),scope.get<AdObject>())
  }
}
