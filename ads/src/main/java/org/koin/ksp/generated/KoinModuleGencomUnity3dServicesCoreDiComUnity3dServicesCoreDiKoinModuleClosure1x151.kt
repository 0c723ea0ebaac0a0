/*
 * Builds a StoreMonitor for Koin, injecting its exception handler from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.StoreMonitor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x151 : Function2<Scope, ParametersHolder, StoreMonitor> {
    /**
     * storeExceptionHandler is found by the declared parameter type, so the concrete handler
     * passed in depends on the scope's bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StoreMonitor = StoreMonitor(
        storeExceptionHandler = scope.get(),
    )
}
