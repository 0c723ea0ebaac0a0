/*
 * Builds a CommonSetInitializationState around the SessionRepository resolved from the invoking
 * Koin scope, the same repository type its matching getter definition is given.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x87 : Function2<Scope, ParametersHolder, CommonSetInitializationState> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CommonSetInitializationState(
        scope.get<SessionRepository>()
        )
}
