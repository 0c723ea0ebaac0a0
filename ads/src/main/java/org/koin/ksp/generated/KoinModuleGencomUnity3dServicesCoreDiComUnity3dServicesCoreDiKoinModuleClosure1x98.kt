/*
 * Returns a new GetAndroidSharedDataTimestamps whenever Koin calls it.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x98: Function2<Scope, ParametersHolder, GetAndroidSharedDataTimestamps> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidSharedDataTimestamps {
        // No scope lookups happen here, so this factory cannot fail for lack of a dependency
        // definition.
        return GetAndroidSharedDataTimestamps()
    }
}
