/*
 * Builds an InitializeStateLoadCache for Koin with dispatchers taken from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.task.InitializeStateLoadCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x148 :
    Function2<Scope, ParametersHolder, InitializeStateLoadCache> {
    /**
     * The lookup uses the constructor parameter's type, so if the scope has no binding for that
     * type, Koin's get throws here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateLoadCache = InitializeStateLoadCache(
        dispatchers = scope.get(),
    )
}
