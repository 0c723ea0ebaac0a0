/*
 * Builds an AndroidPrivacyDeviceInfoDataSource for Koin, passing it the Android Context resolved
 * from the requesting Scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x51 : Function2<Scope,ParametersHolder,AndroidPrivacyDeviceInfoDataSource> {
  /**
   * The Context lookup uses no qualifier, so it resolves the scope's single unnamed Context
   * definition.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidPrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(p1.get<Context> (null, null),
  )}
