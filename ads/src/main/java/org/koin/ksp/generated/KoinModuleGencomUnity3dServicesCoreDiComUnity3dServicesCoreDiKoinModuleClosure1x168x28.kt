/*
 * Builds an ExposedFunction through incrementBannerImpressionCount from the SessionRepository
 * resolved out of the scope passed to invoke.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x28 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // Only the session repository is needed and no AdObject is resolved, so this can run in a
    // scope that lacks one.
    return incrementBannerImpressionCount(scope.get<SessionRepository>())
  }
}
