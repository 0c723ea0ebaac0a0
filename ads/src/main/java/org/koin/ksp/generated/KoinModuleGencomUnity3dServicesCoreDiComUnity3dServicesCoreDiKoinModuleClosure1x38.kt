/*
 * Builds the gateway cache's ByteStringDataSource by resolving the data store bound under the
 * "gateway_cache.pb" string qualifier and handing it to the module's gatewayCacheDataStore
 * provider.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x38(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * The lookup matches the qualifier string exactly, so it depends on a binding registered under
   * that same name.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ByteStringDataSource {
    // the DataStore type is inferred from gatewayCacheDataStore's parameter
    return moduleInstance.gatewayCacheDataStore(p1.get(StringQualifier(value="gateway_cache.pb"),null))
  }
}
