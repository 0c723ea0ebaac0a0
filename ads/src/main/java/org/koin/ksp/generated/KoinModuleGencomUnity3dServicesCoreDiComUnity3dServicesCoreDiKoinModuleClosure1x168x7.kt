/*
 * Looks up HandleOpenUrl in the Koin scope it receives and passes it to openUrl, returning the
 * resulting ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.exposure.openUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x7 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Koin's get fails when the scope has no HandleOpenUrl definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      openUrl(scope.get<HandleOpenUrl>())
}
