/*
 * Builds an InitializeStateReset for Koin, resolving dispatchers from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.task.InitializeStateReset

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x150 :
    Function2<Scope, ParametersHolder, InitializeStateReset> {
    /**
     * params is unused, and only the scope supplies the single dispatchers argument.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateReset = InitializeStateReset(
        dispatchers = scope.get(),
    )
}
