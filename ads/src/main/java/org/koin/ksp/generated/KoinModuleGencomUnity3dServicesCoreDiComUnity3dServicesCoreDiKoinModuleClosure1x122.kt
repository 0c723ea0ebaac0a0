/*
 * Supplies a Koin factory function that assembles a GetOperativeEventRequest from four definitions
 * resolved in the calling scope: an id getter plus device info, session and campaign repositories.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x122 : Function2<Scope, ParametersHolder, GetOperativeEventRequest> {
	/**
	 * Arguments are positional, so their order must match the GetOperativeEventRequest
	 * constructor; each get is unqualified and resolves the default definition of its type.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetOperativeEventRequest = GetOperativeEventRequest(
		scope.get<GetByteStringId>(),
		scope.get<DeviceInfoRepository>(),
		scope.get<SessionRepository>(),
		scope.get<CampaignRepository>()
	)
}
