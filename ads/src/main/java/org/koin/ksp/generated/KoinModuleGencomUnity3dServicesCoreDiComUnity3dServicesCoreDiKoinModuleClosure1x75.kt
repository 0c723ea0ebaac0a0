/*
 * Supplies Koin with AndroidGenerateByteStringId instances, which need nothing from the scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x75 : Function2<Scope, ParametersHolder, AndroidGenerateByteStringId> {
    /**
     * Each call returns a new instance built with the no-argument constructor.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidGenerateByteStringId = AndroidGenerateByteStringId(
		
	)
}
