/*
 * Produces a CoroutineScope by passing three resolved dependencies to the KoinModule instance, so
 * the module's own method, not this function, decides how the scope is put together.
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
 * Declared as a class instead of an object because it must hold the KoinModule whose
 * showCoroutineScope method creates the scope.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x9(
  private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, CoroutineScope> {
  /**
   * The handler and the job are looked up under the string qualifiers sdk and public_job, so only
   * definitions registered under those names match.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope = moduleInstance.showCoroutineScope(
    scope.get<ISDKDispatchers>(),
    scope.get<CoroutineExceptionHandler>(StringQualifier("sdk")),
    scope.get<Job>(StringQualifier("public_job"))
  )
}
