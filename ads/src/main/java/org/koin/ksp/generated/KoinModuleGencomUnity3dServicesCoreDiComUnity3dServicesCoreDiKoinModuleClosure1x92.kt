/*
 * Gives Koin a factory for GetAndroidAdRequest. When called with a scope, it resolves five
 * dependencies by type from that scope and passes them to the constructor by position.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x92: Function2<Scope, ParametersHolder, GetAndroidAdRequest> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidAdRequest {
        // Kotlin evaluates these arguments left to right. If a later type is missing, the get
        // calls before it have already run when Koin throws. The order must match the
        // constructor's parameters.
        return GetAndroidAdRequest(
            p1.get<GetUniversalRequestForPayLoad>(),
            p1.get<SessionRepository>(),
            p1.get<DeviceInfoRepository>(),
            p1.get<CampaignRepository>(),
            p1.get<WebviewConfigurationDataSource>(),
        )
    }
}
