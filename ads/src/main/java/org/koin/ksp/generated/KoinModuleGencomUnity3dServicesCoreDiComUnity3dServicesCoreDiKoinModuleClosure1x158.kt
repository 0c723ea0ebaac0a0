/*
 * Builds an AndroidGetWebViewContainerUseCase from a Koin scope. It wires in the Android context,
 * the web view client, the error diagnostics sender and two coroutine dispatchers.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x158 : Function2<Scope, ParametersHolder, AndroidGetWebViewContainerUseCase> {
  /**
   * Both dispatchers share one type, so only the qualifiers main_dispatcher and default_dispatcher
   * tell them apart. Swapping them would still compile but would give the use case the wrong
   * dispatcher.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AndroidGetWebViewContainerUseCase =
      AndroidGetWebViewContainerUseCase(
    p1.get<Context>(),
    p1.get<AndroidWebViewClient>(),
    p1.get<SendWebViewClientErrorDiagnostics>(),
    p1.get<CoroutineDispatcher>(StringQualifier("main_dispatcher")),
    p1.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")),
  )
}
