/*
 * Supplies an ExposedFunction to a Koin definition by calling the top-level writeStorage();
 * because it is a stateless object, it needs no module instance and ignores both the scope and the
 * parameters.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.writeStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Scoped definition that provides the writeStorage exposed function
internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x168x9 : Function2<Scope, ParametersHolder, ExposedFunction> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ExposedFunction {		return writeStorage()
	}
}
