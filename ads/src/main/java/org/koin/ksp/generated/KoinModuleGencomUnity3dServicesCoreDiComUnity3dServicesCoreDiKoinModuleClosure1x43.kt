/*
 * Constructs a GameServerIdReader over the JsonStorage bound under the "PUBLIC" string qualifier,
 * so the reader is tied to that specific storage binding.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x43: Function2<Scope, ParametersHolder, GameServerIdReader> {
  override fun invoke(p1: Scope, p2: ParametersHolder): GameServerIdReader {
    val jsonStorage = p1.get<JsonStorage>(StringQualifier(value="PUBLIC"),null)
    return GameServerIdReader(jsonStorage)
  }
}
