/*
 * Supplies Koin with a function that builds a WebviewConfigurationDataSource from the dependency
 * bound under the string qualifier "webview_config.pb" in the requesting scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x56 :
    Function2<Scope, ParametersHolder, WebviewConfigurationDataSource> {
  /**
   * The qualifier text must match the one used where that dependency is declared, or the lookup
   * fails.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): WebviewConfigurationDataSource =
      WebviewConfigurationDataSource(scope.get(qualifier =
      StringQualifier("webview_config.pb")))
}
