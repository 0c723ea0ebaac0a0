/*
 * Builds an AdPlayerScope for Koin, giving it a CoroutineDispatcher chosen by name as well as by
 * type.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * This implements the same two-argument function type as the other builders, written in Kotlin's
 * arrow notation.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x156 : (Scope, ParametersHolder) -> AdPlayerScope {
    override fun invoke(scope: Scope, params: ParametersHolder): AdPlayerScope = AdPlayerScope(
        mainDispatcher = scope.get<CoroutineDispatcher>(qualifier = StringQualifier(value = "default_dispatcher")),
    )
}
