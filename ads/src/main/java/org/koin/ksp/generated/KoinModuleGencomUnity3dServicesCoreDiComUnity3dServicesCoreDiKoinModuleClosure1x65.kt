/*
 * Supplies Koin with a factory that builds AndroidDeviceInfoRepository from the scope; the object
 * holds no state, so one instance serves every resolution.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x65 : Function2<Scope, ParametersHolder, AndroidDeviceInfoRepository> {
  /**
   * The sources resolve left to right, static then dynamic then privacy, and a type with no
   * definition makes Koin's get throw before the repository exists.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidDeviceInfoRepository = AndroidDeviceInfoRepository(
    scope.get<StaticDeviceInfoDataSource>(),  //0
    scope.get<DynamicDeviceInfoDataSource>(),  //1
    scope.get<PrivacyDeviceInfoDataSource>() //2
  )
}
