/*
 * Creates a VolumeChangeContentObserver through its no-argument constructor whenever it is
 * invoked, so it draws nothing from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.device.VolumeChangeContentObserver
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x140 : Function2<Scope, ParametersHolder, VolumeChangeContentObserver>
{
    override fun invoke(scope: Scope, params: ParametersHolder): VolumeChangeContentObserver =
        VolumeChangeContentObserver()
}
