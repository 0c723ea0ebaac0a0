/*
 * Gives Koin a stateless factory for OperativeEventRepository; each invoke calls the no-argument
 * constructor and ignores the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x72 : Function2<Scope, ParametersHolder, OperativeEventRepository> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): OperativeEventRepository = OperativeEventRepository(
  )
}
