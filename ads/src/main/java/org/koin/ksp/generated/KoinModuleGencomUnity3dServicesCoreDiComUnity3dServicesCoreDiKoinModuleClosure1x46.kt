/*
 * Builds an AndroidDynamicDeviceInfoDataSource for Koin, resolving the Android Context and a
 * LifecycleDataSource from the requesting Scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x46 : Function2<Scope,ParametersHolder,AndroidDynamicDeviceInfoDataSource> {
  /**
   * Both lookups pass a null qualifier, so each one gets the unnamed definition of its type, such
   * as the AndroidLifecycleDataSource bound by the factory that follows.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidDynamicDeviceInfoDataSource = AndroidDynamicDeviceInfoDataSource(p1.get<Context> (null, null),
      p1.get<LifecycleDataSource> (null, null),
  )}
