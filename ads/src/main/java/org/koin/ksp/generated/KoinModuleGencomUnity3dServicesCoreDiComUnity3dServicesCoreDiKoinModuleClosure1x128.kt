/*
 * Supplies a Koin factory function that builds an AndroidOmImpressionOccurred from the scope's
 * OpenMeasurementRepository and SendDiagnosticEvent definitions.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x128 : Function2<Scope, ParametersHolder, AndroidOmImpressionOccurred> {
	/**
	 * Resolves the same two dependency types as the finish-session factory, in the same
	 * constructor order.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmImpressionOccurred = AndroidOmImpressionOccurred(
		scope.get<OpenMeasurementRepository>(),
		scope.get<SendDiagnosticEvent>()
	)
}
