/*
 * Supplies the setPrivacy ExposedFunction as a Koin definition body, passing it the
 * SessionRepository resolved from the calling scope and ignoring any parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.setPrivacy
import com.unity3d.ads.core.data.repository.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x19 : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
    ): ExposedFunction = setPrivacy(
      scope.get<SessionRepository>(),
    )
  }
