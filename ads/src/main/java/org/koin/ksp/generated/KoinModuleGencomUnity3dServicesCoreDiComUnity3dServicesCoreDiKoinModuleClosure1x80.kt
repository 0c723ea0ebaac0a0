/*
 * Supplies Koin with AndroidShow instances wired to the unqualified AdRepository,
 * GameServerIdReader and SendDiagnosticEvent from the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x80 : Function2<Scope, ParametersHolder, AndroidShow> {
    /**
     * All three lookups happen on every invocation, in argument order; any missing definition
     * makes get throw before AndroidShow is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidShow = AndroidShow(
		
			p1.get<AdRepository> (AdRepository::class, qualifier = null, parameters = null),
		
			p1.get<GameServerIdReader> (GameServerIdReader::class, qualifier = null, parameters = null),
		
			p1.get<SendDiagnosticEvent> (SendDiagnosticEvent::class, qualifier = null, parameters = null)
		
	)
}
