/*
 * Supplies a Koin factory function that builds a GetOperativeEventApi from two dependencies
 * resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x121 : Function2<Scope, ParametersHolder, GetOperativeEventApi> {
	/**
	 * Both lookups go through scope.get, so a missing repository or request definition fails
	 * resolution here instead of yielding a partial object.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetOperativeEventApi = GetOperativeEventApi(
		scope.get<OperativeEventRepository>(),
		scope.get<GetOperativeEventRequest>()
	)
}
