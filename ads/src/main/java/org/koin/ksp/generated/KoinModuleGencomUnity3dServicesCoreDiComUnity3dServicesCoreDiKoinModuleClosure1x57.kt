/*
 * Supplies Koin with a function that creates an AndroidOmidManager through its no-argument
 * constructor, so it depends on no other binding in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x57 : Function2<Scope, ParametersHolder, AndroidOmidManager>
    {
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidOmidManager =
      AndroidOmidManager()
}
