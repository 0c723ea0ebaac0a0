package com.unity3d.ads

/**
 * Called once when a loaded ad can no longer be shown.
 */
fun interface AdExpiredListener<T> {
    fun onAdExpired(ad: T)
}
