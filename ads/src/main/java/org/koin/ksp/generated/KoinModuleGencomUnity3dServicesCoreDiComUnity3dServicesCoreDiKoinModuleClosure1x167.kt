/*
 * Provides a GetWebViewCacheAssetLoader to Koin through provideGetWebViewCacheAssetLoader, using
 * the same Context lookup as the ad cache loader definition.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x167 :
    Lambda<GetWebViewCacheAssetLoader>(2),
    Function2<Scope, ParametersHolder, GetWebViewCacheAssetLoader> {
    /**
     * Only the factory function and the produced type differ from the ad cache loader. The Context
     * must be bound in the scope, or Koin throws.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder) = provideGetWebViewCacheAssetLoader(
        koinScope.get<Context>()
    )
}
