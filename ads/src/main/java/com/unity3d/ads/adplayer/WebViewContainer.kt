package com.unity3d.ads.adplayer

/**
 * Holds the WebView of one show until it is destroyed.
 */
interface WebViewContainer {
    suspend fun destroy()
}
