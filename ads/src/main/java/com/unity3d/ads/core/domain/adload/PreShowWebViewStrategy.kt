/*
 * Declares the hooks of an ad's WebView. After a load succeeds, the strategy gets a loader it can
 * run on a container. A show then asks it for a container result, and show end and expiry are
 * reported back to it.
 */
package com.unity3d.ads.core.domain.adload

import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.core.data.model.AdObject
import kotlinx.coroutines.CoroutineScope
import quasavel.v1.AdResponseOuterClass

/**
 * When an ad's WebView is made and loaded: at load success, or at show.
 */
interface PreShowWebViewStrategy {
    suspend fun onLoadSuccess(
        adObject: AdObject,
        url: String,
        response: AdResponseOuterClass.AdResponse,
        adScope: CoroutineScope,
        loadWebView: suspend (WebViewContainer) -> PreloadedWebView,
    )

    suspend fun acquireForShow(adPlayerScope: CoroutineScope, adObject: AdObject): WebViewContainerResult

    suspend fun onShowComplete(adObject: AdObject)

    suspend fun onAdExpired(adObject: AdObject)
}
