/*
 * Constructs a ConfigFileFromLocalStorage whose only dependency, an ISDKDispatchers, is resolved
 * from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x141 : Function2<Scope, ParametersHolder, ConfigFileFromLocalStorage>
{
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigFileFromLocalStorage =
        ConfigFileFromLocalStorage(
            scope.get<ISDKDispatchers>()
        )
}
