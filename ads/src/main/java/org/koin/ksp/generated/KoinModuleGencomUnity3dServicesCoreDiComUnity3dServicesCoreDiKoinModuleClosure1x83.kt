/*
 * Builds a CommonGetAdObject for Koin by resolving its single AdRepository dependency, by type and
 * without a qualifier, from the scope the definition is invoked in.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x83 : Function2<Scope, ParametersHolder, CommonGetAdObject> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CommonGetAdObject(
        scope.get<AdRepository>()
        )
}
