/*
 * Supplies Koin with CommonClearCache instances, taking the same two unqualified dependencies as
 * the CommonCacheFile factory: CacheRepository and SendDiagnosticEvent.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x82 : Function2<Scope, ParametersHolder, CommonClearCache> {
    /**
     * A missing definition for either type makes Koin's get throw, so no CommonClearCache is
     * created.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CommonClearCache = CommonClearCache(
		
			p1.get<CacheRepository> (CacheRepository::class, qualifier = null, parameters = null),
		
			p1.get<SendDiagnosticEvent> (SendDiagnosticEvent::class, qualifier = null, parameters = null)
		
	)
}
