/*
 * Constructs an AlternativeFlowReader directly from a ConfigurationReader and a SessionRepository
 * resolved out of the scope; as an object it holds no module instance and keeps no state between
 * calls.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x42: Function2<Scope, ParametersHolder, AlternativeFlowReader> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AlternativeFlowReader {
    val configurationReader = p1.get<ConfigurationReader>(null,null)
    val sessionRepository = p1.get<SessionRepository>(null,null)
    return AlternativeFlowReader(configurationReader,sessionRepository)
  }
}
