/*
 * Supplies Koin with AndroidExecuteAdViewerRequest instances, built from the dispatcher registered
 * as "io_dispatcher" and the unqualified HttpClient found in the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x74 : Function2<Scope, ParametersHolder, AndroidExecuteAdViewerRequest> {
    /**
     * Each call constructs a new object; if either lookup has no definition, Koin's get throws and
     * nothing is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(
		
			p1.get<CoroutineDispatcher> (CoroutineDispatcher::class, qualifier = StringQualifier("io_dispatcher"), parameters = null),
		
			p1.get<HttpClient> (HttpClient::class, qualifier = null, parameters = null)
		
	)
}
