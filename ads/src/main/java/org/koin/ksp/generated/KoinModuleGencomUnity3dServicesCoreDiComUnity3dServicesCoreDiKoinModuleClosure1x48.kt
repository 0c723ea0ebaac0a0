/*
 * Gives Koin an AndroidLifecycleDataSource that needs no dependencies.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x48 : Function2<Scope,ParametersHolder,AndroidLifecycleDataSource> {
  /**
   * Each call makes a new instance and reads nothing from the scope or the parameters.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidLifecycleDataSource = AndroidLifecycleDataSource()}
