/*
 * Builds a ConfigurationReader for Koin through its no-argument constructor.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.configuration.ConfigurationReader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x155 :
    Function2<Scope, ParametersHolder, ConfigurationReader> {
    /**
     * scope and params are both ignored, so every call yields a newly constructed reader.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationReader = ConfigurationReader(
    )
}
