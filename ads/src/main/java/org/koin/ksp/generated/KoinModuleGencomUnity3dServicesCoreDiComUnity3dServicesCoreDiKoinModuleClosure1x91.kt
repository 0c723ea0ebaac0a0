/*
 * Builds a GetAndroidAdPlayerContext for Koin by taking DeviceInfoRepository and SessionRepository
 * from the scope it is called with.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 over Scope and ParametersHolder, this object can stand in for a Koin definition
 * lambda.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x91: Function2<Scope, ParametersHolder, GetAndroidAdPlayerContext> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidAdPlayerContext {
        // If either type has no definition in the scope, Koin's get throws before the constructor
        // runs.
        return GetAndroidAdPlayerContext(
            p1.get<DeviceInfoRepository>(),
            p1.get<SessionRepository>(),
        )
    }
}
