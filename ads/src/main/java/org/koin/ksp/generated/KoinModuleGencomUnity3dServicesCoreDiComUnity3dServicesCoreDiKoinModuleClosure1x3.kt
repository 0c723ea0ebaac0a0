/*
 * Exposes KoinModule.defaultDispatcher as a Koin definition that produces a CoroutineDispatcher.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x3(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
  /**
   * Nothing is resolved from the scope, so this definition depends on no other definition and
   * returns exactly what the module method returns.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineDispatcher = moduleInstance.`defaultDispatcher`()
}
