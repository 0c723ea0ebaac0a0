/*
 * Builds a CommonGetInitializationState around the SessionRepository resolved from the invoking
 * Koin scope, the same repository type that the setter and ad request policy definitions also
 * resolve.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x85 : Function2<Scope, ParametersHolder, CommonGetInitializationState> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CommonGetInitializationState(
        scope.get<SessionRepository>()
        )
}
