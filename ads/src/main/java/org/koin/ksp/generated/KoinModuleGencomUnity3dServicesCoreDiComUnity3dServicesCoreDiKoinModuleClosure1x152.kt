/*
 * Builds a StoreWebViewEventSender for Koin with no dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.StoreWebViewEventSender

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x152 :
    Function2<Scope, ParametersHolder, StoreWebViewEventSender> {
    /**
     * Neither scope nor params is read, so each call just runs the no-argument constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StoreWebViewEventSender = StoreWebViewEventSender(
    )
}
