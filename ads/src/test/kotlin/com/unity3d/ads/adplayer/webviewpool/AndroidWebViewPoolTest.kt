/*
 * Tests AndroidWebViewPool through a subclass whose entries hold a WebView that answers the
 * health-check script with a scripted value, finishes any load at once and records when it is
 * destroyed. Answers are used one per created entry, with "2" once the list runs out; the tests
 * show that "2" passes the check and "3" fails it. The tests cover filling, acquiring, health
 * checks and release.
 */
package com.unity3d.ads.adplayer.webviewpool

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidWebViewPoolTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Stands in for a browser engine: answers the health check and finishes loading about:blank. */
    class EngineWebView(context: Context, private val answer: String?) : WebView(context) {
        var destroyed = false
        val loaded = mutableListOf<String>()

        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            // Calls back only when an answer is set; a null answer leaves the callback uncalled.
            answer?.let { resultCallback?.onReceiveValue(it) }
        }

        override fun loadUrl(url: String) {
            loaded += url
            // Reports the page as finished right away, through whichever client is set on the view
            // at that moment.
            webViewClient.onPageFinished(this, url)
        }

        override fun destroy() {
            destroyed = true
        }
    }

    private inner class Pool(private val answers: MutableList<String?>) :
        AndroidWebViewPool(app, Dispatchers.Unconfined, GetCachedAsset(app.cacheDir), RecordingDiagnostics()) {
        var created = 0

        override suspend fun createFreshEntry(): PoolEntry {
            created++
            val client = AndroidWebViewClient(GetCachedAsset(app.cacheDir), RecordingDiagnostics())
            // Takes the next scripted answer, or "2" when none are left, and installs a new client
            // of its own on each view.
            return PoolEntry(EngineWebView(app, answers.removeFirstOrNull() ?: "2").apply { webViewClient = client }, client)
        }
    }

    @Test
    fun acquiresHealthyFreshViewsAndDropsUnhealthyOnes() = runBlocking {
        val pool = Pool(mutableListOf("2", "3"))
        pool.initialize(2)
        // A second initialize, even to a larger size, creates nothing more, so created stays at 2.
        pool.initialize(5)

        assertEquals(2, pool.created)
        val healthy = pool.acquireFreshEntry()
        assertTrue(healthy != null)
        // The second fresh view answers "3", fails its check and is not put back.
        assertNull(pool.acquireFreshEntry())
        // An empty pool still gives a show a view, made on the spot.
        pool.acquireForShow()
        assertEquals(3, pool.created)
    }

    @Test
    fun releaseResetsToBlankWithANewClientAndRecyclesUpToThePoolSize() = runBlocking {
        val pool = Pool(mutableListOf())
        pool.initialize(1)
        val first = pool.acquireForShow()
        // With a pool size of 1, releasing two entries keeps only the first for reuse and destroys
        // the second.
        val second = pool.acquireForShow()

        pool.release(first)
        pool.release(second)

        val firstView = first.webView as EngineWebView
        // Release resets the view by loading about:blank and keeps it alive.
        assertEquals(listOf("about:blank"), firstView.loaded)
        assertEquals(false, firstView.destroyed)
        assertTrue((second.webView as EngineWebView).destroyed)
        val recycled = pool.acquireFreshEntry()!!
        assertSame(first.webView, recycled.webView)
        // The recycled view comes back with a different client than before, and that client is the
        // one installed on the view.
        assertNotSame(first.client, recycled.client)
        assertSame(recycled.client, recycled.webView.webViewClient)
    }
}
