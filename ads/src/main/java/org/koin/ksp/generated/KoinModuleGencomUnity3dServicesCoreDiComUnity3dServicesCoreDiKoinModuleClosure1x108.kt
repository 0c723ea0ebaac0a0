/*
 * Builds a HandleAndroidGatewayInitializationResponse from four dependencies fetched from the Koin
 * scope, one of them a coroutine scope picked by name.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x108 :  Function2<Scope, ParametersHolder, HandleAndroidGatewayInitializationResponse>  {
	/**
	 * Arguments are passed by position, so their order must match the constructor. The
	 * CoroutineScope comes from the definition registered under the "init_scope" qualifier, not
	 * from an unnamed one.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = HandleAndroidGatewayInitializationResponse(
		_scope.get<TransactionEventManager>(null,null),
		_scope.get<TriggerInitializationCompletedRequest>(null,null),
		_scope.get<SessionRepository>(null,null),
		_scope.get<kotlinx.coroutines.CoroutineScope>(StringQualifier("init_scope"), null),
	)
}
