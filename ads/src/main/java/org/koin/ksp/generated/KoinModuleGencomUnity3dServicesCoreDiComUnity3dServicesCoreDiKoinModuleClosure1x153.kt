/*
 * Builds a GatewayStoreExceptionHandler for Koin with no dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.services.store.core.GatewayStoreExceptionHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x153 :
    Function2<Scope, ParametersHolder, GatewayStoreExceptionHandler> {
    /**
     * The scope is never queried, so building this needs no other binding to exist first.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GatewayStoreExceptionHandler = GatewayStoreExceptionHandler(
    )
}
