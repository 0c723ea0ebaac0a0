package com.unity3d.ads.core.data.model

import com.unity3d.ads.UnityAds

/**
 * Show-lifecycle events of one placement, as the SDK reports them.
 */
interface Listeners {
    fun onLeftApplication(placementId: String)

    fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String)

    fun onStart(placementId: String)

    fun onClick(placementId: String)

    fun onRewarded(placementId: String)

    fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
