/*
 * Assembles InitializeSDK from the dispatchers, the local config file reader and seven
 * initialization state objects, all fetched by type from the same scope. The arguments are
 * positional, so their order must keep matching the InitializeSDK constructor parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x142 : Function2<Scope, ParametersHolder, InitializeSDK>
{
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeSDK = InitializeSDK(
        scope.get<ISDKDispatchers>(),
        scope.get<ConfigFileFromLocalStorage>(),
        scope.get<InitializeStateReset>(),
        scope.get<InitializeStateError>(),
        scope.get<InitializeStateConfig>(),
        scope.get<InitializeStateCreate>(),
        scope.get<InitializeStateLoadCache>(),
        scope.get<InitializeStateLoadWeb>(),
        scope.get<InitializeStateComplete>()
    )
}
