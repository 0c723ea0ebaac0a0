/*
 * Provides a GetAdAssetLoader to Koin by calling the top-level function
 * provideGetAdCacheAssetLoader with the Android Context bound in the scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x166 :
    Lambda<GetAdAssetLoader>(2),
    Function2<Scope, ParametersHolder, GetAdAssetLoader> {
    /**
     * Construction is delegated to that function, so any work it does with the Context happens
     * there. This object only resolves the argument.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = provideGetAdCacheAssetLoader(
        koinScope.get<Context>()
    )
}
