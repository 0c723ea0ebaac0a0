/*
 * Gives Koin a stateless factory for AndroidOpenMeasurementRepository that combines a qualified
 * dispatcher with the OmidManager from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x69 : Function2<Scope, ParametersHolder, AndroidOpenMeasurementRepository> {
  /**
   * The dispatcher is looked up by the string qualifier main_dispatcher, so it must be registered
   * under that exact name, and an unqualified CoroutineDispatcher would not match.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidOpenMeasurementRepository = AndroidOpenMeasurementRepository(
    scope.get<CoroutineDispatcher>(StringQualifier("main_dispatcher")), //0
    scope.get<OmidManager>() //1
  )
}
