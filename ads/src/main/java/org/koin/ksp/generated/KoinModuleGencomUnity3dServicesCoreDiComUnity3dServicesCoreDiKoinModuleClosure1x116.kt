/*
 * Assembles an EventObservers instance from the operative, diagnostic and transaction event
 * observers, each resolved from the Koin Scope without a qualifier.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x116 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.EventObservers> {
    /**
     * Resolving DiagnosticEventObserver here runs its own definition, which in turn needs six
     * further dependencies from the same scope.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.EventObservers =
        com.unity3d.ads.core.domain.events.EventObservers(
            it.get<com.unity3d.ads.core.domain.events.OperativeEventObserver>(),
            it.get<com.unity3d.ads.core.domain.events.DiagnosticEventObserver>(),
            it.get<com.unity3d.ads.core.domain.events.TransactionEventObserver>()
    )
}
