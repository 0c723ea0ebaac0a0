/*
 * Builds a VolumeChangeMonitor by resolving a VolumeChange from the calling Koin scope and passing
 * it to the module's volumeChangeMonitor provider; the parameters holder is never read.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x34(
    private val moduleInstance: KoinModule
): Function2<Scope, ParametersHolder, VolumeChangeMonitor> {
  override fun invoke(p1: Scope, p2: ParametersHolder): VolumeChangeMonitor {
    // The lookup uses no qualifier and no parameters, so the unqualified VolumeChange binding is
    // used.
    val volumeChange = p1.get<VolumeChange>(null,null)
    return moduleInstance.volumeChangeMonitor(volumeChange)
  }
}
