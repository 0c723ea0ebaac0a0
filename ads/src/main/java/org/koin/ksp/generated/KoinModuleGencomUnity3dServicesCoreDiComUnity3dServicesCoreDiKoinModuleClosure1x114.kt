/*
 * Supplies the Koin container with a TriggerInitializeListener whose only dependency is a
 * CoroutineDispatcher.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x114 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.TriggerInitializeListener> {
    /**
     * The dispatcher is resolved with the "main_dispatcher" qualifier, so it must be registered
     * under exactly that name in the scope or get throws.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.TriggerInitializeListener =
        com.unity3d.ads.core.domain.TriggerInitializeListener(
            it.get<kotlinx.coroutines.CoroutineDispatcher>(qualifier =
                StringQualifier("main_dispatcher")
            )
    )
}
