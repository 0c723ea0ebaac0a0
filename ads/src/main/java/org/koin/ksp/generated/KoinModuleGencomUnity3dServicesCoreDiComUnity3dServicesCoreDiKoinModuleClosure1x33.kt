/*
 * Builds an AsyncTokenStorage by resolving an InMemoryTokenStorage and an SDKMetricsSender from
 * the Koin scope and passing them to KoinModule.asyncTokenStorage.
 */
package org.koin.ksp.generated

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x33(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, AsyncTokenStorage> {
  /**
   * Both lookups carry no qualifier, so each dependency is matched by its class alone.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AsyncTokenStorage = moduleInstance.`asyncTokenStorage`(
    p1.get<InMemoryTokenStorage>(),
    p1.get<SDKMetricsSender>()
  )
}
