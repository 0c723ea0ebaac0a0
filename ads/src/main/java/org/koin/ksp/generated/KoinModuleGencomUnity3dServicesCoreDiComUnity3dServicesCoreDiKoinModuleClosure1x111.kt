/*
 * Creates LegacyShowUseCase by passing seven collaborators, resolved from the scope, in
 * constructor order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x111 :  Function2<Scope, ParametersHolder, LegacyShowUseCase>  {
	/**
	 * The dispatcher is the one named "main_dispatcher", while the initializer receives
	 * "default_dispatcher", so this use case is given a different CoroutineDispatcher definition.
	 * The other six are unqualified lookups, and _params is ignored.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = LegacyShowUseCase(
		_scope.get<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("main_dispatcher"), null),
		_scope.get<Show>(null,null),
		_scope.get<AdRepository>(null,null),
		_scope.get<SendDiagnosticEvent>(null,null),
		_scope.get<GetOperativeEventApi>(null,null),
		_scope.get<GetInitializationState>(null,null),
		_scope.get<SessionRepository>(null,null),
	)
}
