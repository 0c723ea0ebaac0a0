/*
 * Builds an AndroidMediationDataSource for Koin on top of the JsonStorage that is registered under
 * the "PUBLIC" qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x50 : Function2<Scope,ParametersHolder,AndroidMediationDataSource> {
  /**
   * It reads the same "PUBLIC" storage as the developer-consent source. If no storage is bound
   * under that name, Scope.get throws.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidMediationDataSource = AndroidMediationDataSource(p1.get<JsonStorage> (StringQualifier("PUBLIC"), null),
  )}
