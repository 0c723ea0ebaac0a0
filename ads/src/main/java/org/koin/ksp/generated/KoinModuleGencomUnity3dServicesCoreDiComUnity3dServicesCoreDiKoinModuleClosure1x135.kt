/*
 * Builds a BackgroundWorker from the Android Context found in the Koin scope, which must therefore
 * hold a Context definition before this runs.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x135 : Function2<Scope, ParametersHolder, BackgroundWorker> {

 override
fun invoke(scope: Scope, parameters: ParametersHolder): BackgroundWorker = 
BackgroundWorker(
    scope.get<Context>(),
)
}
