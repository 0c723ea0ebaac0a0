/*
 * Builds the TopicsService from the scope's Context and ISDKDispatchers, passed in that order to
 * the module's topicsService provider, following the same shape as the measurements factory.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x40(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, TopicsService> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TopicsService {
    // Dependencies are fetched on every invoke, so an unresolvable binding fails here, before the
    // provider runs.
    val context = p1.get<Context>(null,null)
    val sdkDispatchers = p1.get<ISDKDispatchers>(null,null)
    return moduleInstance.topicsService(context,sdkDispatchers)
  }
}
