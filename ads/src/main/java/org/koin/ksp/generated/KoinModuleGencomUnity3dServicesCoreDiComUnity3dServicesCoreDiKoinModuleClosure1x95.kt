/*
 * Builds GetAndroidInitializationRequest for Koin. Given a scope, it resolves five collaborators
 * by type, among them GetClientInfo and LegacyUserConsentRepository, and builds the object from
 * them.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x95: Function2<Scope, ParametersHolder, GetAndroidInitializationRequest> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidInitializationRequest {
        // GetClientInfo is requested by its own type, so whatever definition the scope binds to
        // that type is injected. Any of the five get calls throws if its type is not registered.
        return GetAndroidInitializationRequest(
            p1.get<GetUniversalRequestForPayLoad>(),
            p1.get<GetClientInfo>(),
            p1.get<SessionRepository>(),
            p1.get<DeviceInfoRepository>(),
            p1.get<LegacyUserConsentRepository>(),
        )
    }
}
