/*
 * Produces a DeveloperConsentFlattenerRulesUseCase, which takes no constructor arguments, so
 * nothing is looked up in the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x133 : Function2<Scope, ParametersHolder, DeveloperConsentFlattenerRulesUseCase> {

 override
/**
 * Each call constructs a fresh instance, and the object itself keeps no reference to it.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): DeveloperConsentFlattenerRulesUseCase = 
DeveloperConsentFlattenerRulesUseCase(
)
}
