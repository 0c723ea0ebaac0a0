/*
 * Gives Koin a stateless factory for AndroidLegacyUserConsentRepository, whose only dependency is
 * the LegacyUserConsentDataSource found in the resolving scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x67 : Function2<Scope, ParametersHolder, AndroidLegacyUserConsentRepository> {
  /**
   * If no LegacyUserConsentDataSource is defined, Koin's get throws and no repository is built.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidLegacyUserConsentRepository = AndroidLegacyUserConsentRepository(
    scope.get<LegacyUserConsentDataSource>() //0
  )
}
