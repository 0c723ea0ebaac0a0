package com.unity3d.ads.core.domain.adload

import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase

import quasavel.v1.AdResponseOuterClass

import kotlinx.coroutines.CoroutineScope

/** Always creates a fresh on-demand [WebViewContainer] at show time. */
class DisabledPreShowStrategy(
    private val getWebViewContainer: AndroidGetWebViewContainerUseCase,
) : PreShowWebViewStrategy {

    /**
     * loadWebView is never invoked, so nothing is preloaded or kept between load and show.
     */
    override suspend fun onLoadSuccess(
        adObject: AdObject,
        url: String,
        response: AdResponseOuterClass.AdResponse,
        adScope: CoroutineScope,
        loadWebView: suspend (WebViewContainer) -> PreloadedWebView,
    ) {
        // No-op: a new on-demand WebViewContainer is constructed during acquireForShow.
    }

    override suspend fun acquireForShow(
        adPlayerScope: CoroutineScope,
        adObject: AdObject,
    ): WebViewContainerResult {
        // Builds a new container on every call, so each show gets its own instance.
        val container: AndroidWebViewContainer = getWebViewContainer(adPlayerScope, adObject)
        return WebViewContainerResult.OnDemand(container)
    }

    /**
     * The strategy keeps no reference to the container it handed out, so there is nothing to
     * release.
     */
    override suspend fun onShowComplete(adObject: AdObject) {
        // No-op.
    }

    override suspend fun onAdExpired(adObject: AdObject) {
        // No-op: nothing is ever held during load.
    }
}
