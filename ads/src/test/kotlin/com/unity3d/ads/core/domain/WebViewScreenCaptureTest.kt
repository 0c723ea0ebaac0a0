/*
 * Drives WebViewScreenCapture against a view tree built by hand. It measures the black share of
 * the ad WebView's root view and uploads a screenshot to a loopback server, whose request the test
 * checks for method, path, headers and a PNG body. A second test checks the pixel-ratio helper
 * directly.
 */
package com.unity3d.ads.core.domain

import android.graphics.Color
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.webkit.WebView
import com.google.protobuf.ByteString
import com.unity3d.ads.LoopbackServer
import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.adplayer.webviewpool.AndroidWebViewPool
import com.unity3d.ads.adplayer.webviewpool.PoolEntry
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.network.core.UrlConnectionHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import quasavel.v1.AdResponseOuterClass.AdResponse
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType

/**
 * Native graphics mode makes Robolectric draw real pixels, and the black and white halves the
 * capture counts depend on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewScreenCaptureTest {
    private val app = RuntimeEnvironment.getApplication()

    /** An ad whose WebView sits in a 10x10 root, the left half black and the right half white. */
    private fun adObject(): AdObject {
        val webView = WebView(app)
        val root = FrameLayout(app).apply {
            setBackgroundColor(Color.WHITE)
            // The black child fills columns 0 to 4 of all 10 rows, which is 50 of the 100 pixels;
            // the white background shows in the other 50.
            addView(View(app).apply { setBackgroundColor(Color.BLACK) }, FrameLayout.LayoutParams(5, 10))
            // The 1x1 WebView sits inside the black half, and the count covers its root rather
            // than the WebView alone.
            addView(webView, FrameLayout.LayoutParams(1, 1))
            // Measuring and laying out by hand gives every view its size, because the tree is
            // never attached to a window; without this step the views would stay 0x0.
            measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY))
            layout(0, 0, 10, 10)
        }
        // The root view must be this FrameLayout for the expected 0.5 to hold.
        check(webView.rootView === root)
        val client = AndroidWebViewClient(GetCachedAsset(app.cacheDir), RecordingDiagnostics())
        val pool = AndroidWebViewPool(app, Dispatchers.Unconfined, GetCachedAsset(app.cacheDir), RecordingDiagnostics())
        val player = AndroidFullscreenWebViewAdPlayer(MainScope(), Dispatchers.Unconfined)
        player.webViewContainer = AndroidWebViewContainer(PoolEntry(webView, client), pool)
        return AdObject(ByteString.copyFromUtf8("op"), "placement", DiagnosticAdType.DIAGNOSTIC_AD_TYPE_FULLSCREEN, AdResponse.getDefaultInstance(), player)
    }

    @Test
    fun countsBlackPixelsOfTheAdsRootAndUploadsAPngScreenshot() = runBlocking {
        LoopbackServer().use { server ->
            val session = AndroidSessionRepository(server.url).apply { setSessionToken(ByteString.copyFromUtf8("token")) }
            val uploader = AndroidScreenshotUploader(
                Dispatchers.IO, { UrlConnectionHttpClient(Dispatchers.IO) }, session, Logger(),
            )
            val capture = WebViewScreenCapture(Dispatchers.Unconfined, Dispatchers.Unconfined, AndroidViewCapturer(Dispatchers.Unconfined), uploader)
            val ad = adObject()

            // 50 black pixels out of 100 gives exactly 0.5, so the delta is 0.
            assertEquals(0.5, capture.getBlackPixelPercentage(ad, WebViewScreenCapture.DEFAULT_THRESHOLD), 0.0)
            // The returned id becomes the last segment of the upload path.
            val id = capture.captureScreenshot(ad, quality = 100, samplingRate = 0.5)

            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("/adviewer/screenshots/$id", request.path)
            assertEquals(listOf("image/png"), request.headers["Content-type"])
            // The session token is sent in a header as Base64 with no line breaks.
            assertEquals(Base64.encodeToString("token".toByteArray(), Base64.NO_WRAP), request.headers["Uads_session_token"]?.single())
            // The body starts with the PNG signature bytes, which matches the image/png content
            // type.
            assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), request.body.copyOf(4))
        }
    }

    @Test
    fun blackRatioCountsOnlyPixelsDarkInEveryChannel() {
        // Opaque black and a grey with every channel at 0x10 count as dark. The green pixel has a
        // channel at 0xFF, and the transparent pixel is white in every channel.
        val pixels = intArrayOf(0xFF000000.toInt(), 0xFF101010.toInt(), 0xFF10FF10.toInt(), 0x00FFFFFF)
        // With a threshold of 32, two of the four pixels count: 2 / 4 = 0.5.
        assertEquals(0.5, countBlackPixelRatio(pixels, 32), 0.0)
        // A threshold of 0 counts nothing, not even pure black, so each channel must lie strictly
        // below the threshold.
        assertEquals(0.0, countBlackPixelRatio(pixels, 0), 0.0)
        // An empty array gives 0.0 instead of dividing by zero.
        assertEquals(0.0, countBlackPixelRatio(IntArray(0), 32), 0.0)
    }
}
