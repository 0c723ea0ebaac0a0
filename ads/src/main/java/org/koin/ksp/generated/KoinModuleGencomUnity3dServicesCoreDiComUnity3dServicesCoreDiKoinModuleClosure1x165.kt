/*
 * Creates InitializeStateNetworkError for Koin, handing it the ISDKDispatchers instance found in
 * the resolving scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x165 :
    Lambda<InitializeStateNetworkError>(2),
    Function2<Scope, ParametersHolder, InitializeStateNetworkError> {
    /**
     * The dispatchers are resolved by type alone, with no string qualifier, unlike the named
     * CoroutineDispatcher lookups in neighbouring definitions.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = InitializeStateNetworkError(
        koinScope.get<ISDKDispatchers>()
    )
}
