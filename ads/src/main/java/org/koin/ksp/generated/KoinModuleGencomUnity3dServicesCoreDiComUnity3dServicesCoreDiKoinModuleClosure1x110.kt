/*
 * Assembles InitializeAndroidBoldSDK from fifteen dependencies resolved from the Koin scope when
 * the definition is requested. Thirteen come from unqualified definitions. Two are chosen by name:
 * the CoroutineDispatcher under "default_dispatcher" and the GetRequestPolicy under "init_req".
 * All lookups happen inside invoke, so a missing definition makes this construction fail.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * As a stateless object, one instance serves every resolution. Nothing is cached here, so each
 * call constructs a new InitializeAndroidBoldSDK from whatever the scope returns.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x110 :  Function2<Scope, ParametersHolder, InitializeAndroidBoldSDK>  {
	/**
	 * GetRequestPolicy is also requested under "other_req" for privacy updates, so this qualifier
	 * decides which request policy initialization gets. Removing it would resolve an unnamed
	 * definition instead.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = InitializeAndroidBoldSDK(
		_scope.get<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("default_dispatcher"), null),
		_scope.get<InitializeOMSDK>(null,null),
		_scope.get<GetInitializationRequest>(null,null),
		_scope.get<GetRequestPolicy>(StringQualifier("init_req"), null),
		_scope.get<ClearCache>(null,null),
		_scope.get<HandleGatewayInitializationResponse>(null,null),
		_scope.get<GatewayClient>(null,null),
		_scope.get<SessionRepository>(null,null),
		_scope.get<EventObservers>(null,null),
		_scope.get<TriggerInitializeListener>(null,null),
		_scope.get<SendDiagnosticEvent>(null,null),
		_scope.get<DiagnosticEventRepository>(null,null),
		_scope.get<StorageManager>(null,null),
		_scope.get<ConfigurationReader>(null,null),
		_scope.get<SDKPropertiesManager>(null,null),
	)
}
