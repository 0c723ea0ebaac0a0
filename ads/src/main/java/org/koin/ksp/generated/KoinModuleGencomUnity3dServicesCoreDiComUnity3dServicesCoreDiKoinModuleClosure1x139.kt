/*
 * Supplies a fresh InMemoryTokenStorage each time it is invoked, taking nothing from the scope or
 * the parameters.
 */
package org.koin.ksp.generated

import com.unity3d.services.ads.token.InMemoryTokenStorage
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x139 : Function2<Scope, ParametersHolder, InMemoryTokenStorage>
{
    override fun invoke(scope: Scope, params: ParametersHolder): InMemoryTokenStorage = InMemoryTokenStorage()
}
