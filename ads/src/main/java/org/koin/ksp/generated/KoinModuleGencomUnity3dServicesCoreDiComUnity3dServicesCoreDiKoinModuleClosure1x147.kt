/*
 * Builds an InitializeStateError for Koin, resolving its dispatchers argument from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.task.InitializeStateError

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x147 :
    Function2<Scope, ParametersHolder, InitializeStateError> {
    /**
     * The object holds no state and never reads params, and each call runs the constructor again.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateError = InitializeStateError(
        dispatchers = scope.get(),
    )
}
