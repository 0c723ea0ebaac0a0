/*
 * Supplies the token-flow CoroutineScope by handing off to the KoinModule instance held in the
 * constructor. It passes that method a dispatcher set, an exception handler and a parent Job, all
 * taken from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * CoroutineScope for token flow
 *
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x11(private val moduleInstance: KoinModule) :  Function2<Scope, ParametersHolder, CoroutineScope>  {
	/**
	 * The handler and Job are found by the "sdk" and "public_job" qualifiers, so those named
	 * definitions must be registered when this scope is requested.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder) = moduleInstance.getTokenCoroutineScope(
		_scope.get<ISDKDispatchers>(null,null),
		_scope.get<kotlinx.coroutines.CoroutineExceptionHandler>(StringQualifier("sdk"), null),
		_scope.get<kotlinx.coroutines.Job>(StringQualifier("public_job"), null),
	)
}
