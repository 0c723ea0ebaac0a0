/*
 * Wraps the SendPrivacyUpdateRequest use case taken from the Koin scope into an ExposedFunction
 * through sendPrivacyUpdateRequest.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x26 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // The lowercase function and the type share a name: the type is what gets resolved, and the
    // function builds the result from it.
    return sendPrivacyUpdateRequest(scope.get<SendPrivacyUpdateRequest>())
  }
}
