/*
 * Builds an InitializeStateCreate for Koin, filling its one constructor argument from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.task.InitializeStateCreate

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x146 :
    Function2<Scope, ParametersHolder, InitializeStateCreate> {
    /**
     * dispatchers is resolved from the scope by its parameter type, and params is never read, so
     * parameters supplied by the caller have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateCreate = InitializeStateCreate(
        dispatchers = scope.get(),
    )
}
