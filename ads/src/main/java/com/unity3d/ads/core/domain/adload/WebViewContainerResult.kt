package com.unity3d.ads.core.domain.adload

import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.adplayer.model.LoadEvent

/**
 * The container a show gets: made now and still to be loaded, or preloaded at load success.
 */
sealed class WebViewContainerResult {
    data class OnDemand(val container: WebViewContainer) : WebViewContainerResult()

    data class FullyPreloaded(
        val container: WebViewContainer?,
        val adPlayer: AndroidFullscreenWebViewAdPlayer,
        val debugBridge: Any?,
        val loadEvent: LoadEvent,
    ) : WebViewContainerResult()
}
