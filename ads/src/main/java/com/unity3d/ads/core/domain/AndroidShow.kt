/*
 * Runs one show from start to end inside a single suspending call. It claims the ad by moving its
 * state from LOADED to SHOWING, then gets a WebView container from the pre-show strategy, loading
 * the page on demand when needed. It hands the WebView to the display through a shared map keyed
 * by opportunity id and starts the display activity. It then waits for DisplayReady and merges the
 * page's bridge messages with the display's messages until DisplayDestroyed ends the show. Once
 * display setup begins, a finally block marks the ad SHOWN and undoes that setup.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import com.google.protobuf.ByteString
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError
import com.unity3d.ads.adplayer.AdTaskRemovalDetectionService
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.AndroidShowOptions
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.adplayer.DisplayRecoverer
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.adload.PreShowWebViewStrategy
import com.unity3d.ads.core.domain.adload.WebViewContainerResult
import com.unity3d.ads.core.log.Logger
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.ads.getShowErrorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import quasavel.v1.ErrorOuterClass.PublicErrorCode
import java.lang.ref.WeakReference

/**
 * Shows a loaded ad in [FullScreenWebViewDisplay] and reports the show to [Listeners] until the
 * display is closed.
 */
class AndroidShow internal constructor(
    private val context: Context,
    private val preShowWebViewStrategy: () -> PreShowWebViewStrategy,
    private val sessionRepository: SessionRepository,
    private val campaignRepository: CampaignRepository,
    private val focusRepository: FocusRepository,
    private val orientationRepository: OrientationRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val webViewScreenCapture: WebViewScreenCapture,
    private val safeCallbackInvoke: SafeCallbackInvoke,
    private val getAdViewerRequest: GetAdViewerRequest,
    private val gatewayClient: GatewayClient,
    private val logger: Logger,
) {
    suspend operator fun invoke(adObject: AdObject, showContext: Context?, showOptions: Map<String, Any>?, listeners: Listeners) {
        val placementId = adObject.placementId
        // report wraps a listener call in safeCallbackInvoke. fail reports onError with the
        // message of a public code; for example, PUBLIC_ERROR_CODE_TIMEOUT gives "Ad display timed
        // out".
        val report = { block: Listeners.() -> Unit -> safeCallbackInvoke { listeners.block() } }
        val fail = { error: UnityAdsShowError, code: PublicErrorCode -> report { onError(placementId, error, code.getShowErrorMsg()) } }
        // compareAndSet makes the claim atomic: of two shows racing on one LOADED ad, only one
        // moves it to SHOWING. Any other state except EXPIRED, SHOWN included, is reported as
        // already showing.
        if (!adObject.state.compareAndSet(AdObjectState.LOADED, AdObjectState.SHOWING)) {
            if (adObject.state.value == AdObjectState.EXPIRED) {
                fail(UnityAdsShowError.EXPIRED, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED)
            } else {
                fail(UnityAdsShowError.ALREADY_SHOWING, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN)
            }
            return
        }
        val adPlayer = adObject.adPlayer ?: return fail(UnityAdsShowError.INTERNAL_ERROR, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)
        // A FullyPreloaded container already holds the page, while an OnDemand container has the
        // page loaded into it here.
        val container = when (val result = preShowWebViewStrategy().acquireForShow(adPlayer.scope, adObject)) {
            is WebViewContainerResult.FullyPreloaded -> result.container
            is WebViewContainerResult.OnDemand -> result.container.also {
                adPlayer.load(it as AndroidWebViewContainer, adObject.adResponse.url)
            }
        } as? AndroidWebViewContainer ?: return fail(UnityAdsShowError.INTERNAL_ERROR, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)

        // The ByteString id read as UTF-8 text keys the shared map, the display messages and the
        // intent extra, so all three must use this same string.
        val opportunityId = adObject.opportunityId.toStringUtf8()
        // A child Job of the player's scope: cancelling showScope in finally stops this show's
        // collectors and ad viewer requests but leaves the player running, while cancelling the
        // player also cancels the show.
        val showScope = CoroutineScope(adPlayer.scope.coroutineContext + Job(adPlayer.scope.coroutineContext[Job]))
        // Every display's messages share one flow, so each show keeps only the messages for its
        // own opportunity id.
        val messages = AndroidFullscreenWebViewAdPlayer.displayMessages.filter { it.opportunityId == opportunityId }
        val displayRecoverer = DisplayRecoverer(
            opportunityId, adObject, sessionRepository, focusRepository, sendDiagnosticEvent, context,
            orientationRepository, AndroidShowOptions(showOptions),
        )
        // Must be in place before startDisplay, because the activity's onCreate looks the WebView
        // up here and finishes at once if it is missing.
        AndroidFullscreenWebViewAdPlayer.webViews[opportunityId] = container.webView
        // Null when the show context is not an Activity, for example an application context.
        adObject.activity = (showContext as? Activity)?.let { WeakReference(it) }
        try {
            displayRecoverer.start(showScope)
            AdTaskRemovalDetectionService.start(context)
            // Subscribe before the display starts, so its first messages are not missed.
            val ready = showScope.async(start = CoroutineStart.UNDISPATCHED) {
                messages.first { it is DisplayMessage.DisplayReady }
            }
            val events = showScope.async(start = CoroutineStart.UNDISPATCHED) {
                // Becomes true if the page posts "complete" before the display is destroyed; it
                // decides between COMPLETED and SKIPPED.
                var completed = false
                // first's predicate handles each event as a side effect and also decides when to
                // stop. It returns true only for a DisplayDestroyed that is not recovered, so the
                // cast below holds. Example: "click", then "complete", then
                // DisplayDestroyed(external = false) calls onClick once and yields (false, true),
                // which is reported as COMPLETED.
                val last = merge(adPlayer.bridgeMessages, messages).first { event ->
                    when (event) {
                        "click" -> report { onClick(placementId) }
                        "complete" -> completed = true
                        "close" -> AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.DisplayFinishRequest(opportunityId))
                        "screenshot" -> webViewScreenCapture.captureScreenshot(
                            adObject, WebViewScreenCapture.DEFAULT_QUALITY, WebViewScreenCapture.DEFAULT_SAMPLING_RATE,
                        )
                        is String -> if (event.startsWith(AD_VIEWER_PREFIX)) {
                            // Launched separately so a slow gateway request does not hold up later
                            // messages; cancelling showScope ends it together with the show.
                            showScope.launch { askAdViewer(adObject, container.webView, event.removePrefix(AD_VIEWER_PREFIX)) }
                        }
                    }
                    // A display destroyed from outside ends the show unless it is recovered.
                    event is DisplayMessage.DisplayDestroyed && !(event.external && displayRecoverer.handleExternalDestroy(false))
                } as DisplayMessage.DisplayDestroyed
                last.external to completed
            }
            // Starts only after both collectors are subscribed. Without a show context the
            // application context is used, and startDisplay then adds FLAG_ACTIVITY_NEW_TASK.
            startDisplay(showContext ?: context, opportunityId, showOptions)
            // If no DisplayReady arrives within 10 s, TIMEOUT is reported; the return still runs
            // finally, which cancels the collectors and removes the WebView from the map.
            if (withTimeoutOrNull(SHOW_TIMEOUT_MS) { ready.await() } == null) {
                return fail(UnityAdsShowError.TIMEOUT, PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT)
            }
            // The ad is recorded as shown and onStart is sent only once the display is ready, so a
            // timed-out show gets neither.
            campaignRepository.setShown(adObject.opportunityId)
            report { onStart(placementId) }
            // Suspends until the display is destroyed for good, with no time limit; an external
            // destroy is reported as an internal error, not as a completion.
            val (external, completed) = events.await()
            if (external) {
                fail(UnityAdsShowError.INTERNAL_ERROR, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)
            } else {
                val state = if (completed) UnityAdsShowCompletionState.COMPLETED else UnityAdsShowCompletionState.SKIPPED
                report { onComplete(placementId, state) }
            }
        } finally {
            // This runs after failed and timed-out shows too, so any later show of this ad object
            // sees SHOWN and reports ALREADY_SHOWING.
            adObject.state.value = AdObjectState.SHOWN
            displayRecoverer.stop()
            showScope.cancel()
            // Once this entry is gone, a display started late for this id finds no WebView and
            // finishes at once.
            AndroidFullscreenWebViewAdPlayer.webViews.remove(opportunityId)
            preShowWebViewStrategy().onShowComplete(adObject)
            // Done last: the WebView goes back to the pool only after this show's collectors were
            // cancelled and the map entry was removed.
            container.destroy()
        }
    }

    /** Passes the page's request to the ad viewer and its answer back to the page (both base64). */
    private suspend fun askAdViewer(adObject: AdObject, webView: WebView, payload: String) = try {
        // Counted before the request is sent, so a request that fails still counts.
        sessionRepository.incrementAdViewerRequests()
        // The page sends base64 without line breaks; a payload that does not decode throws here
        // and is only logged below.
        val request = getAdViewerRequest(adObject.opportunityId, ByteString.copyFrom(Base64.decode(payload, Base64.NO_WRAP)))
        val response = gatewayClient.request(request).payload.adViewerResponse
        // The answer goes back as base64 text inside a JavaScript string literal; NO_WRAP keeps it
        // on one line inside that literal.
        webView.evaluateJavascript("window.onAdViewerResponse('${Base64.encodeToString(response.payload.toByteArray(), Base64.NO_WRAP)}')", null)
    } catch (e: Exception) {
        // The exception ends here, so a failed ad viewer exchange does not end the show.
        logger.error("Ad viewer request failed", e)
    }

    /**
     * The intent carries the id the display looks up, the last resumed activity's orientation, and
     * the show options as JSON text.
     */
    private fun startDisplay(startContext: Context, opportunityId: String, showOptions: Map<String, Any>?) {
        val intent = Intent(startContext, FullScreenWebViewDisplay::class.java)
            .putExtra("opportunityId", opportunityId)
            .putExtra("orientation", orientationRepository.getResumedActivityOrientation().value)
        showOptions?.let { intent.putExtra("showOptions", JSONObject(it).toString()) }
        // An activity started from a context that is not an Activity needs a new task.
        if (startContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startContext.startActivity(intent)
    }

    companion object {
        /**
         * Bounds only the wait for DisplayReady.
         */
        private const val SHOW_TIMEOUT_MS = 10_000L
        /**
         * A bridge message that starts with this prefix carries a base64 ad viewer request after
         * it.
         */
        private const val AD_VIEWER_PREFIX = "adviewer:"
    }
}
