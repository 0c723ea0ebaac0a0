/*
 * Unlike the object factories around it, this is a class that holds a KoinModule, because the
 * CoroutineScope comes from that module's initCoroutineScope rather than from a constructor. Koin
 * passes in the resolving scope, and the three dependencies are fetched from it.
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

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x7(
  private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, CoroutineScope> {
  /**
   * Both the exception handler and the job are qualified, as sdk and public_job, so each needs a
   * definition under that exact name.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): CoroutineScope = moduleInstance.initCoroutineScope(
    scope.get<ISDKDispatchers>(), //0
    scope.get<CoroutineExceptionHandler>(StringQualifier("sdk")), //1
    scope.get<Job>(StringQualifier("public_job")) //2
  )
}
