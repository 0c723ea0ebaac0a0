package com.unity3d.ads.core.domain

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
