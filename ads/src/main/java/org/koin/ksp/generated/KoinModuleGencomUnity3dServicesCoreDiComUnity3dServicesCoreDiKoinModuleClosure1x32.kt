/*
 * Provides the WebViewConfigurationStore DataStore by resolving a Context and the IO dispatcher
 * from the Koin scope and passing them to KoinModule.webViewConfigurationDataStore.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x32(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, DataStore<WebViewConfigurationStore>> {
  /**
   * Context is looked up by class alone. The dispatcher needs the io_dispatcher qualifier to be
   * told apart from other CoroutineDispatcher definitions, such as the one built by
   * defaultDispatcher.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DataStore<WebViewConfigurationStore> = moduleInstance.`webViewConfigurationDataStore`(
    p1.get<Context>(),
    p1.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"))
  )
}
