/*
 * Supplies Koin with AndroidSendWebViewClientErrorDiagnostics instances built on whatever
 * SendDiagnosticEvent the calling scope resolves without a qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x79 : Function2<Scope, ParametersHolder, AndroidSendWebViewClientErrorDiagnostics> {
    /**
     * Only the SendDiagnosticEvent type is requested, so whichever implementation Koin binds to
     * that type is the one used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidSendWebViewClientErrorDiagnostics = AndroidSendWebViewClientErrorDiagnostics(
		
			p1.get<SendDiagnosticEvent> (SendDiagnosticEvent::class, qualifier = null, parameters = null)
		
	)
}
