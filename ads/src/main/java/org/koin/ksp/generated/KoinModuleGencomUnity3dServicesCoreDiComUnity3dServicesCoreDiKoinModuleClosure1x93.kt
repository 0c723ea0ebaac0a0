/*
 * Creates GetAndroidClientInfo from the SessionRepository and MediationRepository that are
 * registered in the scope passed in.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x93: Function2<Scope, ParametersHolder, GetAndroidClientInfo> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidClientInfo {
        // Each argument is looked up only by its type. The order here follows the constructor's
        // parameter order, not any lookup priority.
        return GetAndroidClientInfo(
            p1.get<SessionRepository>(),
            p1.get<MediationRepository>(),
        )
    }
}
