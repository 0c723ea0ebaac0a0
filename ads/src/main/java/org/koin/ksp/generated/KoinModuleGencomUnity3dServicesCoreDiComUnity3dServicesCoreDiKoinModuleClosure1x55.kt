/*
 * Supplies Koin with a function that builds a UniversalRequestDataSource from the dependency bound
 * under the string qualifier "universal_request.pb" in the requesting scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x55 :
    Function2<Scope, ParametersHolder, UniversalRequestDataSource> {
  /**
   * Koin throws at resolution if no definition matches that qualifier.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): UniversalRequestDataSource =
      UniversalRequestDataSource(scope.get(qualifier =
      StringQualifier("universal_request.pb")))
}
