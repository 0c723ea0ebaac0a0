/*
 * Supplies a JsonStorage from the module's privateJsonStorage provider, reading neither scope nor
 * parameters; it differs from the public-storage factory only in which provider it calls.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x36(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, JsonStorage> {
  override fun invoke(p1: Scope, p2: ParametersHolder): JsonStorage {
    return moduleInstance.privateJsonStorage()
  }
}
