/*
 * Gives Koin a stateless factory that builds a new AndroidDiagnosticEventRepository through its
 * no-argument constructor, so nothing is taken from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x66 : Function2<Scope, ParametersHolder, AndroidDiagnosticEventRepository> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): AndroidDiagnosticEventRepository = AndroidDiagnosticEventRepository(
  )
}
