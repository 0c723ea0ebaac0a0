/*
 * Supplies Koin with CommonCacheFile instances built from the unqualified CacheRepository and
 * SendDiagnosticEvent in the calling scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x81 : Function2<Scope, ParametersHolder, CommonCacheFile> {
    /**
     * The repository comes first and the diagnostic sender second, matching the constructor's
     * positional parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CommonCacheFile = CommonCacheFile(
		
			p1.get<CacheRepository> (CacheRepository::class, qualifier = null, parameters = null),
		
			p1.get<SendDiagnosticEvent> (SendDiagnosticEvent::class, qualifier = null, parameters = null)
		
	)
}
