/*
 * Hands Koin the CoroutineDispatcher returned by the module's ioDispatcher provider; scope and
 * parameters are ignored, so the choice of dispatcher lies entirely in that provider.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x4(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, CoroutineDispatcher> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineDispatcher {
    return moduleInstance.ioDispatcher()
  }
}
