/*
 * Supplies Koin with AndroidHandleOpenUrl instances built around the Android Context resolved from
 * the calling scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x76 : Function2<Scope, ParametersHolder, AndroidHandleOpenUrl> {
    /**
     * Resolves the unnamed Context definition; a missing one makes get throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidHandleOpenUrl = AndroidHandleOpenUrl(
		
			p1.get<Context> (Context::class, qualifier = null, parameters = null)
		
	)
}
