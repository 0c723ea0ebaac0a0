/*
 * Creates InitializeStateComplete with an ISDKDispatchers pulled from the scope, the same
 * dependency type InitializeSDK receives.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x143 : Function2<Scope, ParametersHolder, InitializeStateComplete>
{
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateComplete =
        InitializeStateComplete(
            scope.get<ISDKDispatchers>()
        )
}
