/*
 * Gives Koin a stateless factory that constructs a fresh AndroidTransactionEventRepository on each
 * invoke and takes nothing from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x71 : Function2<Scope, ParametersHolder, AndroidTransactionEventRepository> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidTransactionEventRepository = AndroidTransactionEventRepository(
  )
}
