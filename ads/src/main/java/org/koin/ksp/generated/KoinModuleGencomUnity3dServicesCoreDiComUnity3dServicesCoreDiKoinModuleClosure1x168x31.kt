/*
 * Looks up AndroidOmStartSession and AdObject in one Koin scope and passes both to omStartSession,
 * returning its ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x31 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Arguments resolve left to right, so the session dependency is looked up first; the same scope
   * must also provide an AdObject.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      omStartSession(scope.get<AndroidOmStartSession>(), scope.get<AdObject>())
}
