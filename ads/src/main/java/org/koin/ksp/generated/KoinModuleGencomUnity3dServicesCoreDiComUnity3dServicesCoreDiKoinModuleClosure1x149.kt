/*
 * Builds an InitializeStateLoadWeb for Koin, pulling three dependencies from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.domain.task.InitializeStateLoadWeb

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x149 :
    Function2<Scope, ParametersHolder, InitializeStateLoadWeb> {
    /**
     * Each argument is looked up separately by type, so dispatchers, initializeStateNetworkError
     * and httpClient each need their own binding in the scope, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeStateLoadWeb = InitializeStateLoadWeb(
        dispatchers = scope.get(),
        initializeStateNetworkError = scope.get(),
        httpClient = scope.get(),
    )
}
