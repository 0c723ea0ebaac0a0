/*
 * Builds an AndroidLegacyUserConsentDataSource for Koin from two dependencies that are resolved by
 * name from the requesting Scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x47 : Function2<Scope,ParametersHolder,AndroidLegacyUserConsentDataSource> {
  /**
   * This mirrors the developer-consent factory but reads different entries: the rules come from
   * "legacy_privacy_rules" and the storage from "PRIVATE" rather than "PUBLIC". Swapping either
   * name would hand the source the other consent store.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidLegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(p1.get<FlattenerRulesUseCase> (StringQualifier("legacy_privacy_rules"), null),
      p1.get<JsonStorage> (StringQualifier("PRIVATE"), null),
  )}
