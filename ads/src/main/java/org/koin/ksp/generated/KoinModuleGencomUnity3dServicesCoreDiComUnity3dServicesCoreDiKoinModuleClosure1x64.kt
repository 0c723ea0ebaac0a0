/*
 * Supplies Koin with a function that builds an AndroidDeveloperConsentRepository around the
 * DeveloperConsentDataSource resolved by type, with no qualifier, from the requesting scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x64 : Function2<Scope, ParametersHolder,
    AndroidDeveloperConsentRepository> {
  /**
   * Resolution fails if no unqualified DeveloperConsentDataSource is bound.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidDeveloperConsentRepository =
      AndroidDeveloperConsentRepository(scope.get<DeveloperConsentDataSource>())
}
