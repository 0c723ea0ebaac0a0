/*
 * Supplies Koin with AndroidSendDiagnosticEvent instances, wiring in the unqualified
 * DiagnosticEventRepository and GetDiagnosticEventRequest from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x78 : Function2<Scope, ParametersHolder, AndroidSendDiagnosticEvent> {
    /**
     * The repository and the request builder are resolved in that order and passed positionally,
     * so they must match the constructor's parameter order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidSendDiagnosticEvent = AndroidSendDiagnosticEvent(
		
			p1.get<DiagnosticEventRepository> (DiagnosticEventRepository::class, qualifier = null, parameters = null),
		
			p1.get<GetDiagnosticEventRequest> (GetDiagnosticEventRequest::class, qualifier = null, parameters = null)
		
	)
}
