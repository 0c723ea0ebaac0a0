package com.unity3d.ads.adplayer

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.unity3d.ads.adplayer.model.LoadEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap

/**
 * The player of one fullscreen ad: its coroutine scope, the WebView container it shows, and the
 * messages the ad's page posts through the "webviewbridge" JavaScript interface.
 */
class AndroidFullscreenWebViewAdPlayer(
    val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) {
    @Volatile
    var webViewContainer: WebViewContainer? = null

    /** Messages from the ad's page, such as "click", "complete" and "close". */
    val bridgeMessages = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** Loads the ad's page into the container's WebView and waits, bounded, until it has loaded. */
    suspend fun load(container: AndroidWebViewContainer, url: String): LoadEvent {
        webViewContainer = container
        withContext(mainDispatcher) {
            container.webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
            container.webView.loadUrl(url)
        }
        return withTimeoutOrNull(LOAD_TIMEOUT_MS) { container.client.awaitLoad() }
            ?: LoadEvent.Error("Ad page did not load within $LOAD_TIMEOUT_MS ms", ERROR_TIMEOUT)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            bridgeMessages.tryEmit(message)
        }
    }

    companion object {
        const val BRIDGE_NAME = "webviewbridge"
        private const val LOAD_TIMEOUT_MS = 10_000L
        private const val ERROR_TIMEOUT = -8

        /** Messages of every fullscreen display, keyed by opportunity id. */
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 64)

        /** The WebView each display shows, by opportunity id, handed over when the display starts. */
        val webViews = ConcurrentHashMap<String, WebView>()
    }
}
