/*
 * Supplies the default NativeConfiguration by delegating to the module's
 * defaultNativeConfiguration provider; nothing is resolved from the scope, so this definition adds
 * no dependencies of its own.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import gateway.v1.NativeConfigurationOuterClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x37(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, NativeConfigurationOuterClass.NativeConfiguration> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NativeConfigurationOuterClass.NativeConfiguration {
    return moduleInstance.defaultNativeConfiguration()
  }
}
