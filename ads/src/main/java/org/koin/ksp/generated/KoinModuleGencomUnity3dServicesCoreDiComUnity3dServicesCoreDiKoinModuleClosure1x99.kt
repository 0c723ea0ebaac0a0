/*
 * Builds GetAndroidUniversalRequestForPayLoad by passing it the GetUniversalRequestSharedData that
 * the calling scope resolves.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x99: Function2<Scope, ParametersHolder, GetAndroidUniversalRequestForPayLoad> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidUniversalRequestForPayLoad {
        // Its only dependency is resolved by type. Rebinding GetUniversalRequestSharedData in the
        // scope changes what gets injected here.
        return GetAndroidUniversalRequestForPayLoad(
            p1.get<GetUniversalRequestSharedData>(),
        )
    }
}
