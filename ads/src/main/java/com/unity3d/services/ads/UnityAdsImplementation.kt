/*
 * Runs one ad load from request to ready ad. It waits up to 30 seconds for initialization, sends
 * an ad request for the placement through the gateway, and turns each kind of failure into a load
 * error for the listener. A usable response gets a fullscreen player with its own main-dispatcher
 * scope, a WebView step run by the strategy, and an optional expiry timer, all before the listener
 * hears of success.
 */
package com.unity3d.services.ads

import com.google.protobuf.ByteString
import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.adload.PreShowWebViewStrategy
import com.unity3d.ads.core.domain.adload.PreloadedWebView
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import quasavel.v1.ErrorOuterClass.PublicErrorCode
import quasavel.v1.UniversalRequestOuterClass.AdRequest
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest

/**
 * Loads ads: asks the ad gateway for one, builds its ad object and player, and expires it.
 */
class UnityAdsImplementation internal constructor(
    private val gatewayClient: GatewayClient,
    private val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    private val sessionRepository: SessionRepository,
    private val campaignRepository: CampaignRepository,
    private val preShowWebViewStrategy: () -> PreShowWebViewStrategy,
    private val mainDispatcher: CoroutineDispatcher,
    private val triggerInitializeListener: TriggerInitializeListener,
) {
    suspend fun load(placementId: String, options: UnityAdsLoadOptions, listener: InternalLoadListener) {
        // withTimeoutOrNull gives null only when 30000 ms pass first; awaitSuccess returns Unit,
        // so a success yields a non-null result.
        if (withTimeoutOrNull(INIT_TIMEOUT_MS) { triggerInitializeListener.awaitSuccess() } == null) {
            return listener.onAdLoadFail(error(PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN, "Unity Ads SDK is not initialized"))
        }
        // A missing object id gives an empty opportunity id, which is still used as the key for
        // the campaign and the ad object.
        val opportunityId = ByteString.copyFromUtf8(options.getObjectId() ?: "")
        // The counter goes up before the request, so loads that later fail at the gateway or get
        // no fill are counted too.
        sessionRepository.incrementLoadRequests()
        val request = UniversalRequest.Payload.newBuilder()
            .setAdRequest(AdRequest.newBuilder().setPlacementId(placementId).setImpressionOpportunityId(opportunityId))
            .build()
        // Any Exception from building or sending the request, including the gateway's IOException
        // for a non-2xx status, becomes a gateway load error carrying that message.
        val response = try {
            gatewayClient.request(getUniversalRequestForPayLoad(request))
        } catch (e: Exception) {
            return listener.onAdLoadFail(error(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_GATEWAY, "Ad request failed: ${e.message}"))
        }
        if (response.hasError()) {
            return listener.onAdLoadFail(error(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_GATEWAY, response.error.errorText))
        }
        val adResponse = response.payload.adResponse
        // A response that is well formed but holds an ad error or an empty URL has nothing to
        // show, so it is reported as no fill rather than as a gateway failure.
        if (adResponse.hasError() || adResponse.url.isEmpty()) {
            return listener.onAdLoadFail(error(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NO_FILL, "No fill for placement $placementId"))
        }

        val adPlayer = AndroidFullscreenWebViewAdPlayer(CoroutineScope(SupervisorJob() + mainDispatcher), mainDispatcher)
        val adObject = AdObject(opportunityId, placementId, DiagnosticAdType.DIAGNOSTIC_AD_TYPE_FULLSCREEN, adResponse, adPlayer)
        campaignRepository.setLoaded(opportunityId)
        // The factory is called on each load, and this one instance is kept for the ad's expiry
        // call later.
        val strategy = preShowWebViewStrategy()
        // The loader casts the container to AndroidWebViewContainer and loads the ad URL into this
        // ad's player; the debug bridge is always null here.
        strategy.onLoadSuccess(adObject, adResponse.url, adResponse, adPlayer.scope) { container ->
            PreloadedWebView(adPlayer, null, adPlayer.load(container as AndroidWebViewContainer, adResponse.url))
        }
        // Zero or a negative value arms no timer. A value of 60000 expires a still-unshown ad one
        // minute after load.
        if (adResponse.expiryMs > 0) {
            adPlayer.scope.launch {
                delay(adResponse.expiryMs)
                // Only an ad that was not shown yet expires.
                if (adObject.state.compareAndSet(AdObjectState.LOADED, AdObjectState.EXPIRED)) {
                    // Only the call that wins the swap from LOADED to EXPIRED reaches the
                    // strategy, so an ad already out of LOADED is left alone.
                    strategy.onAdExpired(adObject)
                }
            }
        }
        listener.onAdLoaded(adObject)
    }

    private fun error(code: PublicErrorCode, message: String) = UnityAdsError(code.number, message)

    companion object {
        private const val INIT_TIMEOUT_MS = 30_000L

        // Java callers reach the instance registered by registerSdkServices; the cast assumes that
        // key holds this type.
        @JvmStatic
        fun getInstance(): UnityAdsImplementation =
            ServiceProvider.registry.resolveService(ServiceKey(kclass = UnityAdsImplementation::class)) as UnityAdsImplementation
    }
}
