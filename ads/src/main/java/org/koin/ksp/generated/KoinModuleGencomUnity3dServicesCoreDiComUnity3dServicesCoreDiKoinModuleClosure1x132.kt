/*
 * Assembles an InitializeOMAndroidSDK from four scope lookups: the Android Context, the diagnostic
 * event sender, the session repository and the Open Measurement repository.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x132 : Function2<Scope, ParametersHolder, InitializeOMAndroidSDK> {

 override
/**
 * Lookups run left to right in the constructor's parameter order, so a failure on an earlier one
 * stops the later ones from being attempted.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): InitializeOMAndroidSDK = 
InitializeOMAndroidSDK(
    scope.get<Context>(),
    scope.get<SendDiagnosticEvent>(),
    scope.get<SessionRepository>(),
    scope.get<OpenMeasurementRepository>(),
)
}
