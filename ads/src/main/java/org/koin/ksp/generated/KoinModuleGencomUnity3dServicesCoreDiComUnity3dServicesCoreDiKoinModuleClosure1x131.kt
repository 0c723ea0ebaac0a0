/*
 * Constructs a CommonIsOMActivated around the OpenMeasurementRepository obtained from the calling
 * Koin scope, and needs no other input.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x131 : Function2<Scope, ParametersHolder, CommonIsOMActivated> {

 override
/**
 * If the scope has no OpenMeasurementRepository definition, the get call fails and no instance is
 * built.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): CommonIsOMActivated = 
CommonIsOMActivated(
    scope.get<OpenMeasurementRepository>(),
)
}
