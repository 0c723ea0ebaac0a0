/*
 * Supplies an AndroidAnalyticsDataSource through its no-argument constructor; scope and parameters
 * are unused, and each invocation creates a fresh instance.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x44: Function2<Scope, ParametersHolder, AndroidAnalyticsDataSource> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AndroidAnalyticsDataSource {
    return AndroidAnalyticsDataSource()
  }
}
