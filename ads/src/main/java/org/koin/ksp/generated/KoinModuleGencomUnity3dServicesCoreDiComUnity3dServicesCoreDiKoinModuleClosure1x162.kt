/*
 * Builds a HandleGatewayAndroidAdResponse for Koin. When Koin calls invoke with the resolving
 * scope, each of the fourteen constructor arguments is looked up in that scope by type and passed
 * in order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * A single object acts as the factory function. Extending Lambda with arity 2 and implementing
 * Function2 lets Koin hold it as a (Scope, ParametersHolder) -> HandleGatewayAndroidAdResponse
 * definition.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x162 :
    Lambda<HandleGatewayAndroidAdResponse>(2),
    Function2<Scope, ParametersHolder, HandleGatewayAndroidAdResponse> {
    /**
     * Arguments resolve top to bottom and must match the constructor's parameter order. Only the
     * dispatcher takes a qualifier, default_dispatcher, which tells it apart from other dispatcher
     * bindings such as main_dispatcher. If any type has no definition reachable from koinScope,
     * Koin throws and nothing is built.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = HandleGatewayAndroidAdResponse(
        koinScope.get<AdRepository>(),
        koinScope.get<AndroidGetWebViewContainerUseCase>(),
        koinScope.get<GetWebViewBridgeUseCase>(),
        koinScope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")),
        koinScope.get<DeviceInfoRepository>(),
        koinScope.get<HandleInvocationsFromAdViewer>(),
        koinScope.get<SessionRepository>(),
        koinScope.get<CampaignRepository>(),
        koinScope.get<ExecuteAdViewerRequest>(),
        koinScope.get<SendDiagnosticEvent>(),
        koinScope.get<GetOperativeEventApi>(),
        koinScope.get<GetLatestWebViewConfiguration>(),
        koinScope.get<AdPlayerScope>(),
        koinScope.get<OpenMeasurementRepository>()
    )
}
