/*
 * Supplies Koin with a function that creates an AndroidSDKPropertiesManager through its
 * no-argument constructor, so it depends on no other binding in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x58 :
    Function2<Scope, ParametersHolder, AndroidSDKPropertiesManager> {
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidSDKPropertiesManager =
      AndroidSDKPropertiesManager()
}
