/*
 * Builds a LegacyLoadUseCase for Koin from seven dependencies resolved in the given scope and
 * passed in constructor order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Same function shape as the other Koin factory objects, with LegacyLoadUseCase as the produced
 * type.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x164 :
    Lambda<LegacyLoadUseCase>(2),
    Function2<Scope, ParametersHolder, LegacyLoadUseCase> {
    /**
     * Unlike the gateway response handler, this one takes the dispatcher qualified as
     * main_dispatcher. All arguments are evaluated before the constructor runs, so a missing
     * binding for any of them makes Koin throw first.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = LegacyLoadUseCase(
        koinScope.get<CoroutineDispatcher>(StringQualifier("main_dispatcher")),
        koinScope.get<Load>(),
        koinScope.get<SendDiagnosticEvent>(),
        koinScope.get<GetInitializationState>(),
        koinScope.get<AwaitInitialization>(),
        koinScope.get<SessionRepository>(),
        koinScope.get<AdRepository>()
    )
}
