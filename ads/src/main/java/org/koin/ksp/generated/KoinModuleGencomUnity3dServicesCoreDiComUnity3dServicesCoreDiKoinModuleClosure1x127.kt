/*
 * Supplies a Koin factory function that builds an AndroidOmFinishSession from the scope's
 * OpenMeasurementRepository and SendDiagnosticEvent definitions.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x127 : Function2<Scope, ParametersHolder, AndroidOmFinishSession> {
	/**
	 * Argument order follows the AndroidOmFinishSession constructor: repository first, diagnostic
	 * sender second.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmFinishSession = AndroidOmFinishSession(
		scope.get<OpenMeasurementRepository>(),
		scope.get<SendDiagnosticEvent>()
	)
}
