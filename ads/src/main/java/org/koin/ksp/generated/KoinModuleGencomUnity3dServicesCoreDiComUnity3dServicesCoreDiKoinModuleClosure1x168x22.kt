/*
 * Supplies Koin with an ExposedFunction made by getSessionToken from the SessionRepository that
 * the given scope resolves.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x22 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // The repository is looked up on each invocation, so the result uses whichever
    // SessionRepository the supplied scope provides at that time.
    return getSessionToken(scope.get<SessionRepository>())
  }
}
