/*
 * Wires InitializeStateConfigWithLoader with dispatchers, a network-error state, token storage and
 * the metrics sender, all taken from the scope by type without qualifiers.
 */
package org.koin.ksp.generated

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x145 : Function2<Scope, ParametersHolder, InitializeStateConfigWithLoader>
{
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateConfigWithLoader =
        InitializeStateConfigWithLoader(
            scope.get<ISDKDispatchers>(),
            scope.get<InitializeStateNetworkError>(),
            scope.get<TokenStorage>(),
            scope.get<SDKMetricsSender>()
        )
}
