/*
 * Builds a GetAdRequestPolicy for Koin, handing it the SessionRepository resolved by type from the
 * scope that invokes this function.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x88 : Function2<Scope, ParametersHolder, GetAdRequestPolicy> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetAdRequestPolicy(
        scope.get<SessionRepository>()
        )
}
