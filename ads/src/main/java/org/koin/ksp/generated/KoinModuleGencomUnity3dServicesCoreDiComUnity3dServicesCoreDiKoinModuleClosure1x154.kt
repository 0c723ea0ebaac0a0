/*
 * Builds a StoreEventListenerFactory for Koin, wiring in a store web view event sender from the
 * scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.core.StoreEventListenerFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x154 :
    Function2<Scope, ParametersHolder, StoreEventListenerFactory> {
    /**
     * storeWebViewEventSender is resolved by the declared parameter type, so the scope must bind
     * that type or get throws, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StoreEventListenerFactory = StoreEventListenerFactory(
        storeWebViewEventSender = scope.get(),
    )
}
