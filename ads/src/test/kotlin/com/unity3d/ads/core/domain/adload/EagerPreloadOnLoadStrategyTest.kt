/*
 * Tests the eager preload strategy with a pool that builds a new entry on each request and records
 * the entries handed back. A preload that succeeds on load goes to the first show as a fully
 * preloaded container and is then used up. A preload that fails releases its entry, reports a
 * failure event and leaves the show to load on demand.
 */
package com.unity3d.ads.core.domain.adload

import com.google.protobuf.ByteString
import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.model.LoadEvent
import com.unity3d.ads.adplayer.webviewpool.AndroidWebViewPoolTest
import com.unity3d.ads.adplayer.webviewpool.PoolEntry
import com.unity3d.ads.adplayer.webviewpool.WebViewPool
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quasavel.v1.AdResponseOuterClass.AdResponse
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType

@RunWith(RobolectricTestRunner::class)
class EagerPreloadOnLoadStrategyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val diagnostics = RecordingDiagnostics()
    /**
     * JUnit creates a new instance for each test, so this list and the recorded diagnostics start
     * empty in every test.
     */
    private val released = mutableListOf<PoolEntry>()

    /** A pool that makes a new view per show and records what is given back. */
    private val pool = object : WebViewPool {
        override suspend fun initialize(size: Int) = Unit
        override suspend fun acquireFreshEntry(): PoolEntry? = null
        override suspend fun acquireForShow(): PoolEntry {
            val client = AndroidWebViewClient(GetCachedAsset(app.cacheDir), diagnostics)
            // Each call builds a new view and client, so no two containers share a WebView.
            return PoolEntry(AndroidWebViewPoolTest.EngineWebView(app, "2"), client)
        }
        override suspend fun enqueueRecycled(entry: PoolEntry) = Unit
        // Only release is recorded; the tests count released entries to tell whether a container
        // was destroyed.
        override suspend fun release(entry: PoolEntry) {
            released += entry
        }
        override suspend fun resetEntry(entry: PoolEntry) = entry
    }
    private val strategy = EagerPreloadOnLoadStrategy(AndroidGetWebViewContainerUseCase(pool), diagnostics, Logger())
    private val player = AndroidFullscreenWebViewAdPlayer(MainScope(), Dispatchers.Unconfined)
    private val adObject = AdObject(
        ByteString.copyFromUtf8("op"), "placement", DiagnosticAdType.DIAGNOSTIC_AD_TYPE_FULLSCREEN, AdResponse.getDefaultInstance(), player,
    )

    @Test
    fun handsThePreloadedContainerToTheShow() = runBlocking {
        // The lambda acts as the page load and reports it as completed on this player.
        strategy.onLoadSuccess(adObject, "http://ad", AdResponse.getDefaultInstance(), MainScope()) {
            PreloadedWebView(player, null, LoadEvent.Completed)
        }

        // The cast fails the test if the show does not receive the preloaded container.
        val result = strategy.acquireForShow(MainScope(), adObject) as WebViewContainerResult.FullyPreloaded
        assertSame(player, result.adPlayer)
        assertEquals(LoadEvent.Completed, result.loadEvent)
        assertEquals(listOf("native_eager_preshow_preload_success_time"), diagnostics.names)
        // The preload was taken, so a second show gets a new container and nothing is destroyed.
        assertTrue(strategy.acquireForShow(MainScope(), adObject) is WebViewContainerResult.OnDemand)
        strategy.onShowComplete(adObject)
        assertTrue(released.isEmpty())
    }

    @Test
    fun aFailedPreloadDestroysItsContainerAndTheShowLoadsOnDemand() = runBlocking {
        // The loader throws, so the preload fails.
        strategy.onLoadSuccess(adObject, "http://ad", AdResponse.getDefaultInstance(), MainScope()) {
            throw IllegalStateException("renderer gone")
        }

        // The entry taken for the preload goes back through release exactly once.
        assertEquals(1, released.size)
        val failure = diagnostics.events.single()
        assertEquals("native_eager_preshow_preload_failure_time", failure.name)
        // The tags carry a fixed reason plus the exception's message as reason_debug.
        assertEquals(mapOf("reason" to "load_webview", "reason_debug" to "renderer gone"), failure.tags)
        // With no preload kept, the show falls back to loading on demand.
        assertTrue(strategy.acquireForShow(MainScope(), adObject) is WebViewContainerResult.OnDemand)
    }
}
