/*
 * Assembles the HttpClient by resolving five dependencies from the scope: the locally stored
 * config file, the alternative-flow reader, the SDK dispatchers, the diagnostic-event sender and
 * the Context. They are then passed positionally to the module's provideHttpClient provider.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x41(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, HttpClient> {
  /**
   * The parameters holder is ignored, so callers cannot pass values that change the client that is
   * built.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HttpClient {
    val configFileFromLocalStorage = p1.get<ConfigFileFromLocalStorage>(null,null)
    val reader = p1.get<AlternativeFlowReader>(null,null)
    val dispatchers = p1.get<ISDKDispatchers>(null,null)
    val sendDiagnosticEvent = p1.get<SendDiagnosticEvent>(null,null)
    val context = p1.get<Context>(null,null)
    // Arguments go in by position, so their order must match provideHttpClient's parameter list.
    return moduleInstance.provideHttpClient(configFileFromLocalStorage,reader,dispatchers,sendDiagnosticEvent,context)
  }
}
