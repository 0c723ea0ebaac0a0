package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.adplayer.webviewpool.WebViewPool
import com.unity3d.ads.core.data.model.AdObject
import kotlinx.coroutines.CoroutineScope

/**
 * Gives an ad a container around a WebView from the pool.
 */
class AndroidGetWebViewContainerUseCase internal constructor(
    private val webViewPool: WebViewPool,
) {
    suspend operator fun invoke(scope: CoroutineScope, adObject: AdObject): AndroidWebViewContainer =
        AndroidWebViewContainer(webViewPool.acquireForShow(), webViewPool)
}
