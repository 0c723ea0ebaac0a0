/*
 * Gives Koin a stateless factory that builds AndroidMediationRepository around the
 * MediationDataSource resolved from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x68 : Function2<Scope, ParametersHolder, AndroidMediationRepository> {
  /**
   * The lookup runs on every invoke, and whether it returns the same source each time depends on
   * how that source is registered.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidMediationRepository = AndroidMediationRepository(
    scope.get<MediationDataSource>() //0
  )
}
