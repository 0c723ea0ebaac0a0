/*
 * Supplies Koin with a function that builds an AndroidCacheRepository from the dispatcher
 * qualified "io_dispatcher", two CacheDataSource bindings and the Android Context.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x62 : Function2<Scope, ParametersHolder,
    AndroidCacheRepository> {
  /**
   * Both data sources share one type, so only the "local" and "remote" qualifiers tell them apart.
   * Swapping the qualifiers would hand each source to the other's constructor slot.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): AndroidCacheRepository =
      AndroidCacheRepository(scope.get<CoroutineDispatcher>(qualifier = StringQualifier("io_dispatcher")), 
      scope.get<CacheDataSource>(qualifier = StringQualifier("local")),
      scope.get<CacheDataSource>(qualifier = StringQualifier("remote")), scope.get<Context>())
}
