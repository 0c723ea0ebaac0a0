/*
 * Gives Koin an AndroidLocalCacheDataSource built with its no-argument constructor.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x49 : Function2<Scope,ParametersHolder,AndroidLocalCacheDataSource> {
  /**
   * The scope and parameters play no part in building it, and every call returns a fresh object.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidLocalCacheDataSource = AndroidLocalCacheDataSource()
}
