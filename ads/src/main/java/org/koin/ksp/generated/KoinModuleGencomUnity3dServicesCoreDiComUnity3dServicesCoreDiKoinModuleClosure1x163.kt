/*
 * Supplies Koin with a HandleInvocationsFromAdViewer built from its no-argument constructor, with
 * no lookups in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x163 :
    Lambda<HandleInvocationsFromAdViewer>(2),
    Function2<Scope, ParametersHolder, HandleInvocationsFromAdViewer> {
    /**
     * Each call constructs a fresh object.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = HandleInvocationsFromAdViewer()
}
