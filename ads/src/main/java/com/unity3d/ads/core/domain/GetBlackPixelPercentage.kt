/*
 * Copies a bitmap's pixels into one array and returns the fraction, 0 to 1, whose RGB channels all
 * fall below threshold.
 */
package com.unity3d.ads.core.domain

import android.graphics.Bitmap

internal suspend fun computeBlackPixelPercentage(
    bitmap: Bitmap,
    threshold: Int
): Double {
    val w = bitmap.width
    val h = bitmap.height
    if (w <= 0 || h <= 0) return 0.0
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    return countBlackPixelRatio(pixels, threshold)
}
