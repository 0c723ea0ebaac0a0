/*
 * Produces a CoroutineScope by calling loadCoroutineScope on the held KoinModule, passing the
 * unqualified ISDKDispatchers, the exception handler registered as "sdk" and the Job registered as
 * "public_job".
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Unlike the other factories here, this is a class, because it must keep the KoinModule whose
 * member builds the scope.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x8(
    private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineScope = with(moduleInstance) {
        loadCoroutineScope(
		
			p1.get<ISDKDispatchers> (ISDKDispatchers::class, qualifier = null, parameters = null),
		
			p1.get<CoroutineExceptionHandler> (CoroutineExceptionHandler::class, qualifier = StringQualifier("sdk"), parameters = null),
		
			p1.get<Job> (Job::class, qualifier = StringQualifier("public_job"), parameters = null)
		
	)
    }
}
