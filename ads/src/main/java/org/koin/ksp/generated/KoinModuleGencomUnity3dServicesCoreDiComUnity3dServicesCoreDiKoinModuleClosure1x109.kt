/*
 * Creates a HandleAndroidGatewayUniversalResponse from the scope's unqualified SessionRepository
 * and DeviceInfoRepository. The passed parameters are never read.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x109 :  Function2<Scope, ParametersHolder, HandleAndroidGatewayUniversalResponse>  {
	/**
	 * Each get with a null qualifier and null parameters resolves the default definition of that
	 * type. Koin throws if none is registered.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = HandleAndroidGatewayUniversalResponse(
		_scope.get<SessionRepository>(null,null),
		_scope.get<DeviceInfoRepository>(null,null),
	)
}
