package com.unity3d.ads.adplayer

import android.webkit.WebView
import com.unity3d.ads.adplayer.webviewpool.PoolEntry
import com.unity3d.ads.adplayer.webviewpool.WebViewPool

/**
 * A WebView taken from the pool for one show; destroying the container gives it back.
 */
class AndroidWebViewContainer internal constructor(
    private val entry: PoolEntry,
    private val pool: WebViewPool,
) : WebViewContainer {
    val webView: WebView get() = entry.webView

    val client: AndroidWebViewClient get() = entry.client

    override suspend fun destroy() {
        pool.release(entry)
    }
}
