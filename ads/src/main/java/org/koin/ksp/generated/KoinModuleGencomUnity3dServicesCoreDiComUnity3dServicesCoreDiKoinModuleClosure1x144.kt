/*
 * Builds InitializeStateConfig from an ISDKDispatchers and an InitializeStateConfigWithLoader,
 * both resolved from the scope by type.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x144 : Function2<Scope, ParametersHolder, InitializeStateConfig>
{
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateConfig = InitializeStateConfig(
        scope.get<ISDKDispatchers>(),
        scope.get<InitializeStateConfigWithLoader>()
    )
}
