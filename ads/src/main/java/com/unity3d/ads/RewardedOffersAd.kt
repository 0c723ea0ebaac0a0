/*
 * Wraps a loaded ad object for the rewarded-offers format and covers loading it, showing it and
 * reporting when it expires. The static load builds an internal load configuration tagged
 * REWARDED_OFFERS with a fresh object id. It passes that to the SDK implementation on a coroutine
 * scope taken from the service registry, and reports the wrapped ad or an error through the
 * caller's LoadListener. show starts a RewardedOffersAdShowClosure block on a separate registry
 * scope. Each instance also watches its ad object's state for expiry from the moment it is built.
 */
package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities
import quasavel.v1.ErrorOuterClass
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@UnityAdsExperimental
class RewardedOffersAd(
  internal val adObject: AdObject,
  private val safeCallbackInvoke: SafeCallbackInvoke
) {

  /**
   * This is read only when expiry is observed, so a listener set at any point before then will
   * still be called.
   */
  var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

  init {
    // Notify the listener once when the ad object reaches the expired state
    adObject.adPlayer?.scope?.launch {
      // If adPlayer or its scope is null, nothing is launched and this listener never fires;
      // otherwise take(1) ends collection after the first EXPIRED value.
      adObject.state.filter {
        it == AdObjectState.EXPIRED
      }.take(1).collect {
        safeCallbackInvoke.invoke {
          onAdExpired?.onAdExpired(this@RewardedOffersAd)
        }
      }
    }
  }

  /**
   * Returns at once, and the show work runs later as a coroutine on the registry's "show_scope"
   * scope.
   */
  fun show(
    context: Context?,
    configuration: ShowConfiguration? = null,
    listener: RewardedOffersShowListener? = null
  ) {
    (ServiceProvider.registry.resolveService(
        ServiceKey(
          "show_scope", CoroutineScope::class
        )
      ) as CoroutineScope)
      .launch(
        block = RewardedOffersAdShowClosure(
          configuration,
          this@RewardedOffersAd,
          context,
          listener
        )
      )
  }

  companion object {
    /**
     * Runs on the registry's "load_scope" scope, so every listener call comes from that coroutine
     * and not from the caller's thread.
     */
    @JvmStatic
    fun load(configuration: LoadConfiguration, listener: LoadListener<RewardedOffersAd>) {
      (ServiceProvider.registry.resolveService(
        ServiceKey(
          "load_scope", CoroutineScope::class
        )
      ) as CoroutineScope).launch {
        runCatching {

          // Extras are copied into a map here, and the ad type is fixed to REWARDED_OFFERS
          // regardless of input.
          val internalConfiguration = LoadConfigurationInternal(
            configuration.placementId,
            null,
            null,
            null,
            configuration.extras.toMap(),
            LoadAdType.REWARDED_OFFERS
          )

          // Each load call gets a new random UUID, passed on as a string object id in the load
          // options.
          val objectId = UUID.randomUUID()
          val options = UnityAdsLoadOptions()
          options.setObjectId(objectId.toString())
          options.loadConfiguration = internalConfiguration
          UnityAdsImplementation.getInstance().load(
            configuration.placementId,
            options,
            object : InternalLoadListener {
              override fun onAdLoaded(adObject: AdObject) {
                // SafeCallbackInvoke is resolved per loaded ad and held by the wrapper for its
                // expiry callback.
                val safeCallbackInvoke = ServiceProvider.registry.resolveService(
                  ServiceKey(kclass = SafeCallbackInvoke::class)
                ) as SafeCallbackInvoke
                listener.onAdLoaded(RewardedOffersAd(adObject, safeCallbackInvoke), null)
              }

              override fun onAdLoadFail(error: UnityAdsError) {
                // A failed load is reported through the same onAdLoaded callback, with a null ad
                // and the error.
                listener.onAdLoaded(null, error)
              }
            }
          )
        }.onFailure {
          // This catches only exceptions thrown while the load is being set up and started, and
          // reports them with the init-unknown code plus the exception message.
          Utilities.wrapCustomerListener {
            listener.onAdLoaded(
              null,
              UnityAdsError(
                ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number,
                "Unity Ads SDK load failed due to unexpected error: ${it.message}"
              )
            )
          }
        }
      }
    }
  }
}
