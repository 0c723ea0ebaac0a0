/*
 * Creates a CommonAwaitInitialization for a Koin scope, with the scope's SessionRepository as its
 * only dependency.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x160 : Function2<Scope, ParametersHolder, CommonAwaitInitialization> {
  /**
   * Resolution throws if no SessionRepository is bound in the scope.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CommonAwaitInitialization = CommonAwaitInitialization(
    p1.get<SessionRepository>(),
  )
}
