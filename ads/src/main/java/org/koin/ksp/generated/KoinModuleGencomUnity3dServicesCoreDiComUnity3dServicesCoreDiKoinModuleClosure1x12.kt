/*
 * Produces a Job by calling publicApiJob on the held KoinModule with the DiagnosticEventRepository
 * resolved from the Koin Scope.
 */
package org.koin.ksp.generated

import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds the KoinModule because the Job comes from that module's publicApiJob method.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x12(
    private val moduleInstance: com.unity3d.services.core.di.KoinModule
) : Function2<Scope, ParametersHolder, Job> {
    override fun invoke(`it`: Scope, parameters: ParametersHolder): Job {
        return moduleInstance.publicApiJob(
            it.get<com.unity3d.ads.core.data.repository.DiagnosticEventRepository>()
        )
     }
}
