/*
 * Shrinks a bitmap by a sample rate, encodes it in memory as PNG or JPEG, and hands the bytes and
 * MIME type to the uploader under the given id.
 */
package com.unity3d.ads.core.domain

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

internal suspend fun saveScreenshot(
    sampleRate: Double,
    bitmap: Bitmap,
    isPng: Boolean,
    quality: Int,
    screenshotUploader: AndroidScreenshotUploader,
    uuid: String
) {
    runCatching {
        val scaledBitmap = if (sampleRate >= 1.0) {
            bitmap
        } else {
            // Each side is rounded and kept at least 1, so a width of 3 at rate 0.1 gives 1, not
            // 0.
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * sampleRate).roundToInt().coerceAtLeast(1), (bitmap.height * sampleRate).roundToInt().coerceAtLeast(1), true)
        }
        val bytes = ByteArrayOutputStream().apply {
            if (isPng) {
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            } else {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
            }
        }
        // Only the scaled copy is recycled, so the caller's bitmap stays usable.
        if (scaledBitmap !== bitmap) {
            scaledBitmap.recycle()
        }
        screenshotUploader(uuid, bytes.toByteArray(), if (isPng) "image/png" else "image/jpeg")
    }
}
