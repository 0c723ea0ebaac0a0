/*
 * Builds a CommonGetIsFileCache from a CacheRepository and a SendDiagnosticEvent, each fetched by
 * type from the Koin scope that invokes this function, in that constructor order.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x86 : Function2<Scope, ParametersHolder, CommonGetIsFileCache> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CommonGetIsFileCache(
        scope.get<CacheRepository>(),
        scope.get<SendDiagnosticEvent>()
        )
}
