/*
 * Gives Koin a stateless factory for AndroidBoldExperimentHandler, built from a qualified
 * byte-string store and the IO dispatcher.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x73 : Function2<Scope, ParametersHolder, AndroidBoldExperimentHandler> {
  /**
   * It asks for the same gateway_cache.pb qualifier that AndroidSessionRepository uses, so both
   * resolve the same definition registered under that name.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidBoldExperimentHandler = AndroidBoldExperimentHandler(
    scope.get<ByteStringDataSource>(StringQualifier("gateway_cache.pb")), //0
    scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")) //1
  )
}
