/*
 * Creates GetAndroidInitializationCompletedRequest when Koin calls it. It fetches
 * GetUniversalRequestForPayLoad and DeviceInfoRepository from the given scope and passes them in
 * that order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x94: Function2<Scope, ParametersHolder, GetAndroidInitializationCompletedRequest> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidInitializationCompletedRequest {
        // Both dependencies come only from p1, so the definitions registered in that scope decide
        // what gets injected.
        return GetAndroidInitializationCompletedRequest(
            p1.get<GetUniversalRequestForPayLoad>(),
            p1.get<DeviceInfoRepository>(),
        )
    }
}
