package com.unity3d.ads.core.domain

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import com.unity3d.ads.core.data.model.AdObject
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fraction [0,1] of pixels whose RGB channels are all strictly below [threshold] — i.e. "dark"
 * pixels.
 *
 * Returns 0.0 for an empty array (e.g. a zero-size bitmap) rather than dividing by zero.
 */
fun countBlackPixelRatio(
    pixels: IntArray,
    threshold: Int
): Double {
    if (pixels.isEmpty()) return 0.0
    var blackCount = 0
    for (pixel in pixels) {
        // Pixels are packed ARGB and alpha is ignored; with threshold 32, 0xFF101010 counts as
        // black.
        val r = (pixel shr 16) and 0xFF
        val g = (pixel shr 8) and 0xFF
        val b = pixel and 0xFF
        // Strict comparison, so threshold 0 never counts any pixel.
        if (r < threshold && g < threshold && b < threshold) blackCount++
    }
    return blackCount.toDouble() / pixels.size.toDouble()
}

/**
 * Manages screenshot capture and upload for the WebView.
 *
 * Captured bitmaps are cached for [cacheTtlMs] (2 seconds by default):
 * - [getBlackPixelPercentage]: captures screenshot, returns analysis result
 * - [captureScreenshot]: may reuse cached screenshot, returns the generated image UUID
 */
class WebViewScreenCapture internal constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val viewCapturer: AndroidViewCapturer,
    private val uploader: AndroidScreenshotUploader,
    private val cacheTtlMs: Long = CACHE_TTL_MS,
    private val elapsedRealtimeMs: () -> Long = { SystemClock.elapsedRealtime() },
    private val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher),
) {
    companion object {
        const val DEFAULT_THRESHOLD = 10
        const val DEFAULT_QUALITY = 50
        const val DEFAULT_SAMPLING_RATE = 1.0
        const val CACHE_TTL_MS = 2000L
        const val PNG_QUALITY = 100
    }

    private var cachedBitmap: Bitmap? = null
    private var cachedViewRef: WeakReference<View>? = null
    private var cacheTimestamp: Long = 0L
    private var evictionJob: Job? = null
    private val mutex = Mutex()

    /**
     * Captures the ad target view and returns the percentage of black pixels
     * according to [threshold].
     *
     * The bitmap is cached for [cacheTtlMs] so that a subsequent [captureScreenshot]
     * within the same interval can reuse it without a second capture.
     */
    suspend fun getBlackPixelPercentage(adObject: AdObject, threshold: Int): Double {
        val targetView = resolveTargetView(adObject)
        val bitmap = getOrCapture(targetView)
        return withContext(ioDispatcher) {
            computeBlackPixelPercentage(bitmap, threshold)
        }
    }

    /**
     * Captures a screenshot and uploads it in the background.
     * Returns the generated UUID for tracking.
     */
    suspend fun captureScreenshot(
        adObject: AdObject,
        quality: Int,
        samplingRate: Double,
    ): String {
        val targetView = resolveTargetView(adObject)
        val bitmap = getOrCapture(targetView)
        val imageUuid = UUID.randomUUID().toString()
        // Quality 100 or above selects PNG; DEFAULT_QUALITY (50) does not.
        val isPng = quality >= PNG_QUALITY
        // The UUID returns before the upload finishes. With the default SupervisorJob scope, a
        // failed upload does not cancel eviction jobs.
        backgroundScope.launch {
            saveScreenshot(
                sampleRate = samplingRate,
                bitmap = bitmap,
                isPng = isPng,
                quality = quality,
                screenshotUploader = uploader,
                uuid = imageUuid,
            )
        }
        return imageUuid
    }

    /** Resolves the target view on the main thread. */
    private suspend fun resolveTargetView(adObject: AdObject): View = withContext(mainDispatcher) {
        adObject.findTargetView()
    }

    /**
     * Returns the cached bitmap if it is still within [cacheTtlMs] for the same view,
     * otherwise captures a fresh bitmap and updates the cache.
     */
    private suspend fun getOrCapture(targetView: View): Bitmap = mutex.withLock {
        val now = elapsedRealtimeMs()
        val cachedBitmap = cachedBitmap
        // A reuse needs the same view instance (identity) and an age under the TTL. With a capture
        // at 1000 and a TTL of 2000, calls up to 2999 reuse the bitmap and a call at 3000
        // recaptures it.
        val isCacheValid = cachedBitmap != null &&
                cachedViewRef?.get() === targetView &&
                (now - cacheTimestamp) < cacheTtlMs

        if (isCacheValid) {
            cachedBitmap
        } else {
            viewCapturer(targetView).also { bitmap ->
                this.cachedBitmap = bitmap
                // The weak reference lets the cache avoid keeping a detached view alive.
                this.cachedViewRef = WeakReference(targetView)
                // The age counts from lock entry, before the capture ran, not from when the
                // capture finished.
                this.cacheTimestamp = now
                scheduleEviction()
            }
        }
    }

    /**
     * Schedules automatic cache eviction after [cacheTtlMs].
     * Cancels any previously pending eviction.
     */
    private fun scheduleEviction() {
        // Cancel the older timer first, or it would clear this freshly captured bitmap before its
        // own TTL ends.
        evictionJob?.cancel()
        evictionJob = backgroundScope.launch {
            delay(cacheTtlMs)
            // The eviction takes the same mutex, so it cannot clear the fields while getOrCapture
            // is reading or writing them.
            mutex.withLock {
                // This only drops the fields; a bitmap already passed to an upload stays
                // referenced there.
                cachedBitmap = null
                cachedViewRef = null
            }
        }
    }
}
