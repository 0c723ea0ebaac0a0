/*
 * Supplies a Koin factory function that wires an OperativeEventObserver from a payload-to-request
 * converter, a named coroutine dispatcher, the operative event repository, a universal request
 * data source and a background worker, all resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x124 : Function2<Scope, ParametersHolder, OperativeEventObserver> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): OperativeEventObserver = OperativeEventObserver(
		scope.get<GetUniversalRequestForPayLoad>(),
		scope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")),
		scope.get<OperativeEventRepository>(),
		scope.get<UniversalRequestDataSource>(),
		scope.get<BackgroundWorker>()
	)
}
