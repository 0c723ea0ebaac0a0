/*
 * Builds a new AndroidDeveloperConsentDataSource whenever a Koin Scope asks for one, taking both
 * constructor arguments from that same scope by qualifier.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x45 : Function2<Scope,ParametersHolder,AndroidDeveloperConsentDataSource> {
  /**
   * The rules use case is looked up under "dev_consent_privacy_rules" and the storage under
   * "PUBLIC". Both must be registered under exactly those names, or Scope.get throws before the
   * constructor runs.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidDeveloperConsentDataSource = AndroidDeveloperConsentDataSource(p1.get<FlattenerRulesUseCase> (StringQualifier("dev_consent_privacy_rules"), null),
      p1.get<JsonStorage> (StringQualifier("PUBLIC"), null),
  )}
