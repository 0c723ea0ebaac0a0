/*
 * Gives Koin a stateless factory for AndroidSessionRepository that wires in four
 * ByteStringDataSource instances, the native configuration and the IO dispatcher, in constructor
 * order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import gateway.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x70 : Function2<Scope, ParametersHolder, AndroidSessionRepository> {
  /**
   * The four data sources share one type and differ only by string qualifier, so the qualifier
   * alone decides which store lands in each slot. Swapping two qualifiers still compiles but hands
   * the repository the wrong store.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidSessionRepository = AndroidSessionRepository(
    scope.get<ByteStringDataSource>(StringQualifier("gateway_cache.pb")), //0
    scope.get<ByteStringDataSource>(StringQualifier("privacy.pb")), //1
    scope.get<ByteStringDataSource>(StringQualifier("privacy_fsm.pb")), //2
    scope.get<ByteStringDataSource>(StringQualifier("native_configuration.pb")), //3
    scope.get<NativeConfigurationOuterClass.NativeConfiguration>(), //4
    scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")) //5
  )
}
