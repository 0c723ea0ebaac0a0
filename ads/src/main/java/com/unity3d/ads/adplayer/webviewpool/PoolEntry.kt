package com.unity3d.ads.adplayer.webviewpool

import android.webkit.WebView
import com.unity3d.ads.adplayer.AndroidWebViewClient

/**
 * A pooled WebView with the client attached to it.
 */
internal data class PoolEntry(
    val webView: WebView,
    val client: AndroidWebViewClient,
)
