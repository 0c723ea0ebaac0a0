/*
 * Builds a DiagnosticEventObserver from six dependencies resolved from the Koin Scope, one of them
 * a coroutine dispatcher chosen by name. They are passed positionally, so their order must follow
 * the constructor's parameters.
 */
package org.koin.ksp.generated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x115 : Function2<Scope, ParametersHolder, com.unity3d.ads.core.domain.events.DiagnosticEventObserver> {
    /**
     * The dispatcher comes from the "default_dispatcher" qualifier rather than from an unqualified
     * CoroutineDispatcher binding, so that name must be registered.
     */
    override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.domain.events.DiagnosticEventObserver =
        com.unity3d.ads.core.domain.events.DiagnosticEventObserver(
            it.get<com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad>(),
            it.get<com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest>(),
            it.get<kotlinx.coroutines.CoroutineDispatcher>(qualifier =
                StringQualifier("default_dispatcher")
            ),
            it.get<com.unity3d.ads.core.data.repository.DiagnosticEventRepository>(),
            it.get<com.unity3d.ads.core.data.datasource.UniversalRequestDataSource>(),
            it.get<com.unity3d.ads.core.domain.work.BackgroundWorker>()
    )
}
