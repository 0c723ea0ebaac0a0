/*
 * Adapts per-placement show callbacks into RewardedOffersShowListener calls for one ad, passing
 * that ad with start, click, failure and completion events. Left-application and rewarded events
 * are ignored, and a null listener turns every callback into a no-op.
 */
package com.unity3d.ads

import com.unity3d.ads.core.data.model.Listeners
import quasavel.v1.ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
import quasavel.v1.ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
import quasavel.v1.ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
import quasavel.v1.ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT

class RewardedOffersAdShowClosure1x2 internal constructor(
  private val listener: RewardedOffersShowListener?, private val ad: RewardedOffersAd
) : Listeners {
  override fun onLeftApplication(placementId: String) {

  }

  /**
   * TIMEOUT, for example, becomes PUBLIC_ERROR_CODE_TIMEOUT, and any unlisted error becomes
   * SHOW_INTERNAL. The message text comes from getShowErrorMsg, so the incoming message and
   * placementId are not forwarded.
   */
  override fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
    val errorCode = when (error) {
      UnityAds.UnityAdsShowError.ALREADY_SHOWING -> PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
      UnityAds.UnityAdsShowError.TIMEOUT -> PUBLIC_ERROR_CODE_TIMEOUT
      UnityAds.UnityAdsShowError.EXPIRED -> PUBLIC_ERROR_CODE_SHOW_EXPIRED
      else -> PUBLIC_ERROR_CODE_SHOW_INTERNAL
    }
    listener?.onFailed(ad, UnityAdsError(errorCode.number, errorCode.getShowErrorMsg()))
  }

  override fun onStart(placementId: String) {
    listener?.onStarted(ad)
  }

  override fun onClick(placementId: String) {
    listener?.onClicked(ad)
  }

  override fun onRewarded(placementId: String) {

  }

  override fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
    // This when has no else branch, so a new completion state would need its own branch here.
    val showFinishState =
      when (state) {
        UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
        UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
      }
    listener?.onCompleted(ad, showFinishState)
  }
}
