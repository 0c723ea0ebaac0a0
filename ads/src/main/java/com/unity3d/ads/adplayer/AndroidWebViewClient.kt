package com.unity3d.ads.adplayer

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.unity3d.ads.adplayer.model.LoadEvent
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CompletableDeferred

/**
 * Client of an ad WebView: serves cached assets and reports how loading the ad page ended.
 */
class AndroidWebViewClient(
    private val getCachedAsset: GetCachedAsset,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
) : WebViewClient() {
    private val loadEvent = CompletableDeferred<LoadEvent>()

    /** Waits until the page has loaded or failed to. */
    suspend fun awaitLoad(): LoadEvent = loadEvent.await()

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        getCachedAsset(request.url.toString())

    override fun onPageFinished(view: WebView, url: String) {
        loadEvent.complete(LoadEvent.Completed)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only the page itself decides the load; a failed subresource is just reported.
        if (request.isForMainFrame) {
            loadEvent.complete(LoadEvent.Error(error.description.toString(), error.errorCode))
        }
        sendDiagnosticEvent("webview_error", tags = mapOf("reason" to error.description.toString()))
    }
}
