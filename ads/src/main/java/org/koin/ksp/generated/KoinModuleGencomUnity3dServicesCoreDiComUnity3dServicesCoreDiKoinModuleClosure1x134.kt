/*
 * Produces a LegacyUserConsentFlattenerRulesUseCase with an empty constructor call, so resolving
 * it needs no other definitions in the Koin scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x134 : Function2<Scope, ParametersHolder, LegacyUserConsentFlattenerRulesUseCase> {

 override
/**
 * Nothing is cached here, and every invoke returns a newly constructed use case.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): LegacyUserConsentFlattenerRulesUseCase = 
LegacyUserConsentFlattenerRulesUseCase(
)
}
