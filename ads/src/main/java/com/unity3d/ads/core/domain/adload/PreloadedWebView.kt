package com.unity3d.ads.core.domain.adload

import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.model.LoadEvent

/**
 * A WebView loaded ahead of the show: its player, its debug bridge if any, and how loading ended.
 */
class PreloadedWebView(
    val adPlayer: AndroidFullscreenWebViewAdPlayer,
    val debugBridge: Any?,
    val loadEvent: LoadEvent,
)
