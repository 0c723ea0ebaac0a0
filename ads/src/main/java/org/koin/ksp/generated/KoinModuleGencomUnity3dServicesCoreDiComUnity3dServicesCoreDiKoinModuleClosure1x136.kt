/*
 * Wires a DiagnosticEventRequestWorkModifier with the session repository and the lifecycle data
 * source, both taken from the Koin scope that invokes it.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x136 : Function2<Scope, ParametersHolder, DiagnosticEventRequestWorkModifier> {

 override
/**
 * Argument order matches the constructor's, with the session repository resolved before the
 * lifecycle data source.
 */
fun invoke(scope: Scope, parameters: ParametersHolder): DiagnosticEventRequestWorkModifier = 
DiagnosticEventRequestWorkModifier(
    scope.get<SessionRepository>(),
    scope.get<LifecycleDataSource>(),
)
}
