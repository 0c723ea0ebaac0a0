/*
 * Builds an AndroidOmStartSession for Koin by resolving its two collaborators from the requesting
 * scope. Because it is a Function2 of scope and parameters, Koin can use it as a definition body.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x129 : Function2<Scope, ParametersHolder, AndroidOmStartSession> {

 override
/**
 * Dependencies are fetched in constructor order, with the repository first and then the diagnostic
 * event sender.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmStartSession = 
AndroidOmStartSession(
    scope.get<OpenMeasurementRepository>(),
    scope.get<SendDiagnosticEvent>(),
)
}
