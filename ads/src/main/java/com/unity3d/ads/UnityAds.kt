/*
 * Public enums that AndroidShow passes to Listeners for failed and finished shows.
 */
package com.unity3d.ads

/**
 * Public enums of the SDK.
 */
object UnityAds {
    enum class UnityAdsShowError {
        ALREADY_SHOWING,
        TIMEOUT,
        EXPIRED,
        INTERNAL_ERROR,
    }

    enum class UnityAdsShowCompletionState {
        COMPLETED,
        SKIPPED,
    }
}
