/*
 * Builds an AndroidRemoteCacheDataSource for Koin on top of the unnamed HttpClient that is bound
 * in the requesting Scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x52 : Function2<Scope,ParametersHolder,AndroidRemoteCacheDataSource> {
  /**
   * The client is fetched on every call, so the data source shares whatever HttpClient instance
   * the scope hands out.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidRemoteCacheDataSource = AndroidRemoteCacheDataSource(p1.get<HttpClient> (null, null),
  )}
