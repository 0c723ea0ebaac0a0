/*
 * Looks up GetOperativeEventApi and AdObject in one Koin scope and passes both to
 * sendOperativeEvent, returning its ExposedFunction.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x8 : Function2<Scope,ParametersHolder,ExposedFunction>  {
  /**
   * Arguments resolve left to right, so GetOperativeEventApi is looked up before AdObject; a scope
   * that lacks either makes Koin's get fail.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction = 
      sendOperativeEvent(scope.get<GetOperativeEventApi>(), scope.get<AdObject>())
}
