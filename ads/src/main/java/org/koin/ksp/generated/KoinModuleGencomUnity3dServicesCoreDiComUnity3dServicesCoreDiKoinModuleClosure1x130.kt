/*
 * Creates a CommonGetOmData whose only dependency, the OpenMeasurementRepository, is looked up in
 * the scope that Koin passes to invoke.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is declared as an object since it keeps no state, so one instance serves every resolution.
 */
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x130 : Function2<Scope, ParametersHolder, CommonGetOmData> {

 override
fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetOmData = 
CommonGetOmData(
    scope.get<OpenMeasurementRepository>(),
)
}
