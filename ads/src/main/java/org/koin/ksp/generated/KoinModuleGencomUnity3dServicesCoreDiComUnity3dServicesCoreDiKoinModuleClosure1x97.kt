/*
 * Creates GetAndroidOpenGLRendererInfo, with the SessionRepository it gets from the scope as its
 * only dependency.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x97: Function2<Scope, ParametersHolder, GetAndroidOpenGLRendererInfo> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidOpenGLRendererInfo {
        // This call fails only if the scope has no SessionRepository definition.
        return GetAndroidOpenGLRendererInfo(
            p1.get<SessionRepository>(),
        )
    }
}
