/*
 * Keeps a pool of WebViews that are health-checked before reuse. initialize fills the fresh queue
 * once. Acquiring takes one entry from the fresh queue, or else one from the recycled queue, and
 * destroys any entry that fails a JavaScript check. release resets an entry to about:blank, gives
 * it a new client and queues it as recycled, or destroys it when the recycled queue is full. Every
 * WebView call is switched onto mainDispatcher, while the queues and poolSize are shared across
 * callers.
 */
package com.unity3d.ads.adplayer.webviewpool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * WebView pool implementation.
 *
 * This pool manages two queues of WebViews. The 'fresh views' queue
 * contains WebViews that are not yet used, while the 'recycled views' queue
 * contains WebViews that have been used and recycled. The 'recycled views'
 * queue holds at most the configured pool size; surplus entries are destroyed.
 */
internal open class AndroidWebViewPool(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
    private val getCachedAsset: GetCachedAsset,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
): WebViewPool {
    /**
     * Filled only by initialize and never refilled, so once it is drained, acquisition falls
     * through to recycled entries.
     */
    private val freshViews = ConcurrentLinkedQueue<PoolEntry>()

    /**
     * Holds entries that resetEntry has already cleaned, capped by poolSize when they are offered.
     */
    private val recycledViews = ConcurrentLinkedQueue<PoolEntry>()

    private val isInitialized = AtomicBoolean(false)

    /**
     * Read by enqueueRecycled as the recycled cap, and rewritten by every initialize call.
     */
    @Volatile
    private var poolSize = 0

    override suspend fun initialize(size: Int) {
        // Set before the once-only guard, so a repeat call changes only the cap: initialize(3)
        // then initialize(1) leaves 3 fresh views and a recycled cap of 1.
        this.poolSize = size

        if (!isInitialized.compareAndSet(false, true)) {
            return
        }

        repeat(size) {
            freshViews.offer(createFreshEntry())
        }
    }

    /**
     * Each queue is polled at most once, with no retry, so null means empty queues, unhealthy
     * heads or the 2000 ms limit. Two 500 ms checks fit within that limit.
     */
    override suspend fun acquireFreshEntry(): PoolEntry? = withTimeoutOrNull(ACQUIRE_TIMEOUT_MS) {
        pollHealthy(freshViews) ?: pollHealthy(recycledViews)
    }

    /**
     * The destroy runs in finally under NonCancellable, so an entry polled just before a timeout
     * cancels the check is still torn down.
     */
    private suspend fun pollHealthy(queue: ConcurrentLinkedQueue<PoolEntry>): PoolEntry? {
        val entry = queue.poll() ?: return null
        var healthy = false
        try {
            healthy = isHealthy(entry)
        } finally {
            if (!healthy) withContext(NonCancellable) { destroyEntry(entry) }
        }
        return if (healthy) entry else null
    }

    /**
     * Never returns null, because a failed or timed-out acquisition falls back to building a new
     * entry on the spot.
     */
    override suspend fun acquireForShow(): PoolEntry = withTimeoutOrNull(ACQUIRE_TIMEOUT_MS) {
        acquireFreshEntry()
    } ?: createFreshEntry()

    override suspend fun enqueueRecycled(entry: PoolEntry) {
        // With poolSize 2 and two entries already queued, a third entry is destroyed rather than
        // kept.
        if (recycledViews.size < poolSize) {
            recycledViews.offer(entry)
        } else {
            destroyEntry(entry)
        }
    }

    private suspend fun destroyEntry(entry: PoolEntry) {
        withContext(mainDispatcher) {
            // Remove the WebView from the container before destroying it.
            (entry.webView.parent as? ViewGroup)?.removeView(entry.webView)

            // The bridge interface is detached before destroy(), just as resetEntry does before
            // reuse.
            entry.webView.removeJavascriptInterface("webviewbridge")
            entry.webView.destroy()
        }
    }

    override suspend fun release(entry: PoolEntry) {
        enqueueRecycled(resetEntry(entry))
    }

    /**
     * Detaches the view, blanks it, and waits for about:blank for up to 500 ms. It then carries on
     * whether or not the load finished.
     */
    override suspend fun resetEntry(entry: PoolEntry): PoolEntry {
        // Navigate to about:blank and wait, for a bounded time, until it has loaded.
        val blankLoaded = CompletableDeferred<Unit>()
        val resetClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView, url: String) {
                // Only the about:blank finish counts, so a late finish from the previous page
                // cannot end the wait early.
                if (url == "about:blank") {
                    blankLoaded.complete(Unit)
                }
            }
        }

        withContext(mainDispatcher) {
            (entry.webView.parent as? ViewGroup)?.removeView(entry.webView)
            entry.webView.removeJavascriptInterface("webviewbridge")
            entry.webView.webViewClient = resetClient
            entry.webView.loadUrl("about:blank")

            entry.webView.clearHistory()
        }

        // A timeout here yields null and is ignored, so a slow blank load does not fail the reset.
        withTimeoutOrNull(HEALTH_CHECK_TIMEOUT_MS) { blankLoaded.await() }

        // Set a fresh client for the next show cycle.
        val freshClient = createClient()
        withContext(mainDispatcher) {
            entry.webView.webViewClient = freshClient
        }

        // Returns a new PoolEntry that wraps the same WebView and the new client. The caller's old
        // entry still points at the replaced client.
        return PoolEntry(entry.webView, freshClient)
    }

    /**
     * Checks that the view is still evaluating JavaScript correctly.
     * Returns false when no answer arrives within the timeout.
     */
    private suspend fun isHealthy(entry: PoolEntry): Boolean = withTimeoutOrNull(HEALTH_CHECK_TIMEOUT_MS) {
        val result = CompletableDeferred<Boolean>()

        withContext(mainDispatcher) {
            // The callback completes true only when the result string is exactly "2", and false
            // for any other answer.
            entry.webView.evaluateJavascript("(function() { return 1 + 1; })();") {
                result.complete(it == "2")
            }
        }

        result.await()
    } ?: false

    /* TODO: Can we separate the creation of WebViewClient from the creation of WebView here? */
    internal open suspend fun createFreshEntry(): PoolEntry {
        // The client is built first because createWebView installs it on the new view.
        val client = createClient()
        val webView = createWebView(client)
        return PoolEntry(webView, client)
    }

    private fun createClient() = AndroidWebViewClient(
        getCachedAsset = getCachedAsset,
        sendDiagnosticEvent = sendDiagnosticEvent,
    )

    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun createWebView(client: AndroidWebViewClient): WebView =
        withContext(mainDispatcher) {
            // Construction runs on mainDispatcher like every other WebView call in the pool.
            WebView(context).apply {
                // Configure the WebView settings.
                settings.apply {
                    allowFileAccess = false
                    setSupportZoom(false)
                    @Suppress("DEPRECATION")
                    builtInZoomControls = false
                    displayZoomControls = false
                    domStorageEnabled = false
                    setGeolocationEnabled(false)
                    // JavaScript must stay on, because isHealthy relies on evaluateJavascript.
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = false
                    loadWithOverviewMode = false
                    loadsImagesAutomatically = true
                    useWideViewPort = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    mediaPlaybackRequiresUserGesture = false
                    blockNetworkImage = false
                    blockNetworkLoads = false
                    databaseEnabled = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    setSupportMultipleWindows(false)
                    setNeedInitialFocus(true)
                }

                webViewClient = client

                // Hide the scroll bars.
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                // 0 uses the default scale
                setInitialScale(0)
                setBackgroundColor(Color.TRANSPARENT)
                // Clears any background drawable resource, leaving the transparent color set
                // above.
                setBackgroundResource(0)
            }
        }

    companion object {
        /**
         * Bounds both the JavaScript health check and the about:blank wait in resetEntry.
         */
        private const val HEALTH_CHECK_TIMEOUT_MS = 500L
        private const val ACQUIRE_TIMEOUT_MS = 2000L
    }
}
