/*
 * Delegates creation of the SDKMetricsSender to the sdkMetrics method of a held KoinModule, so
 * that method alone decides how the sender is built.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is a class rather than an object because it must keep the module instance passed in.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x6(
  private val moduleInstance: KoinModule,
) : Function2<Scope, ParametersHolder, SDKMetricsSender> {
  override operator fun invoke(scope: Scope, params: ParametersHolder): SDKMetricsSender =
      moduleInstance.sdkMetrics()
}
