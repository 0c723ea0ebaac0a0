/*
 * Hands Koin the main CoroutineDispatcher by delegating to KoinModule.mainDispatcher(). It
 * resolves no other definitions and ignores the parameters, so it has no dependencies in the
 * scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition for the main dispatcher
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x2(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): CoroutineDispatcher {		return moduleInstance.mainDispatcher()
	}
}
