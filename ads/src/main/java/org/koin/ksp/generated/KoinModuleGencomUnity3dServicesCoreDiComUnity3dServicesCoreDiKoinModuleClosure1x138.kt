/*
 * Builds an SDKErrorHandler for Koin by resolving all four of its collaborators from the scope the
 * function is invoked with.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x138 : Function2<Scope, ParametersHolder, SDKErrorHandler>
{
    override fun invoke(scope: Scope, params: ParametersHolder): SDKErrorHandler = SDKErrorHandler(
        scope.get<CoroutineDispatcher>(qualifier = StringQualifier(value = "io_dispatcher")),
        scope.get<AlternativeFlowReader>(),
        scope.get<SendDiagnosticEvent>(),
        scope.get<SDKMetricsSender>()
    )
}
