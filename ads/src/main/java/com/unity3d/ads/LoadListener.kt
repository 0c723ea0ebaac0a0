package com.unity3d.ads

/**
 * Receives the loaded ad, or null and the error when the load failed.
 */
fun interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}
