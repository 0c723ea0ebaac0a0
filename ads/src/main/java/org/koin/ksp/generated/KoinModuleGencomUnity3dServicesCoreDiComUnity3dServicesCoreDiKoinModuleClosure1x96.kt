/*
 * Builds GetAndroidLimitedSessionToken for Koin from three repositories it takes out of the
 * calling scope: device info, session and mediation.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x96: Function2<Scope, ParametersHolder, GetAndroidLimitedSessionToken> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidLimitedSessionToken {
        // The arguments must stay in this order to match the constructor's parameters by position.
        // Resolution stops at the first type the scope cannot supply.
        return GetAndroidLimitedSessionToken(
            p1.get<DeviceInfoRepository>(),
            p1.get<SessionRepository>(),
            p1.get<MediationRepository>(),
        )
    }
}
