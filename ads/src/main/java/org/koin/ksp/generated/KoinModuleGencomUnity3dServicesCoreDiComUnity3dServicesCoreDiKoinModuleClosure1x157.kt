/*
 * Builds an AndroidWebViewClient inside a Koin scope from the web view cache asset loader, the ad
 * asset loader and the cached asset lookup, each resolved from that scope.
 */
package org.koin.ksp.generated

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x157 : Function2<Scope, ParametersHolder, AndroidWebViewClient> {
  /**
   * Arguments are resolved in constructor order, and get throws if any of the three has no
   * binding.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AndroidWebViewClient = AndroidWebViewClient(
    p1.get<GetWebViewCacheAssetLoader>(),
    p1.get<GetAdAssetLoader>(),
    p1.get<GetCachedAsset>(),
  )
}
