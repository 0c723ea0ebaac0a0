package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidAdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the repository with no dependencies, and the passed parameters are never read.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x61 : Function2<Scope, ParametersHolder,
    AndroidAdRepository> {
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidAdRepository =
      AndroidAdRepository()
}
