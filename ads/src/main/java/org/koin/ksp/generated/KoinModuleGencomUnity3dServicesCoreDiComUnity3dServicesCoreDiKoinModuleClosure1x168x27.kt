/*
 * Returns the sendDiagnosticEvent ExposedFunction for a Koin definition, built from a
 * SendDiagnosticEvent and the AdObject found in the given scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x27 : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
    // The generic argument names the use case class, while the unqualified call is the imported
    // exposure function of the same name; both arguments come from one scope.
    return sendDiagnosticEvent(scope.get<SendDiagnosticEvent>(),scope.get<AdObject>())
  }
}
