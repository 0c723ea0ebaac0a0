package com.unity3d.ads.core.domain.adload

import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.WebViewContainer
import com.unity3d.ads.adplayer.model.LoadEvent
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import quasavel.v1.AdResponseOuterClass
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Preshow WebView strategy that preloads a WebView container as soon as the ad load succeeds.
 *
 * ## How it works
 * 1. [onLoadSuccess] creates a [CompletableDeferred], stores it in [deferreds] keyed by
 *    `AdObject.opportunityId`, creates a container and loads the WebView into it. The deferred
 *    is resolved with the preloaded result on success or with `null` on failure.
 * 2. [acquireForShow] takes the deferred, waits for it and returns the preloaded container.
 *    If there is no deferred or it resolved to `null`, a fresh on-demand container is created.
 * 3. [onShowComplete] and [onAdExpired] drop any preload that was not consumed and destroy its
 *    container.
 *
 * Container clean up runs in [NonCancellable] so it finishes even if the caller is cancelled.
 */
internal class EagerPreloadOnLoadStrategy(
    private val getWebViewContainer: AndroidGetWebViewContainerUseCase,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : PreShowWebViewStrategy {

    /**
     * Maps `AdObject.opportunityId` to a deferred [WebViewContainerResult.FullyPreloaded?] result.
     * Entries are added in [onLoadSuccess] and removed in [acquireForShow] or [onShowComplete]
     * (or in [onLoadSuccess] if the container could not be created).
     */
    private val deferreds =
        ConcurrentHashMap<ByteString, CompletableDeferred<WebViewContainerResult.FullyPreloaded?>>()

    /**
     * Invoked when ad load succeeds. Creates a WebView container, loads the WebView into it
     * and resolves the stored deferred with [WebViewContainerResult.FullyPreloaded] on success
     * or `null` on failure. Failures other than cancellation are logged and reported.
     *
     * @param adObject The loaded ad object (contains [AdObject.opportunityId]).
     * @param loadWebView Loads the WebView into the created container.
     */
    override suspend fun onLoadSuccess(
        adObject: AdObject,
        url: String,
        response: AdResponseOuterClass.AdResponse,
        adScope: CoroutineScope,
        loadWebView: suspend (WebViewContainer) -> PreloadedWebView,
    ) {
        val deferred = CompletableDeferred<WebViewContainerResult.FullyPreloaded?>()
        // A second load for the same opportunityId replaces the earlier deferred. The earlier
        // deferred is resolved here, and a container it already holds is destroyed.
        val previous = deferreds.put(adObject.opportunityId, deferred)
        if (previous != null && !previous.complete(null)) {
            withContext(NonCancellable) { previous.await()?.container?.destroy() }
        }

        // The monotonic mark times both the success and failure metrics from the start of
        // container creation.
        val preloadStartMark = TimeSource.Monotonic.markNow()

        val container = try {
            getWebViewContainer(adScope, adObject)
        } catch (ex: Throwable) {
            // The entry is removed because no container exists, so acquireForShow goes straight to
            // an on-demand container. Completing with null still wakes any caller that took the
            // deferred before this removal.
            deferreds.remove(adObject.opportunityId)
            deferred.complete(null)
            // The deferred is completed before the rethrow, so a waiting acquireForShow never
            // hangs on a cancelled preload. A cancellation is not reported as a failure.
            if (ex is CancellationException) throw ex
            reportPreloadFailure(adObject, preloadStartMark, "create_container", ex.message ?: ex.toString(), ex)
            return
        }

        val webview = try {
            loadWebView(container)
        } catch (ex: Throwable) {
            // The entry stays in the map, and acquireForShow or onShowComplete removes it. The
            // null result makes acquireForShow fall back to an on-demand container.
            deferred.complete(null)
            // Destroy runs in NonCancellable so that the container is still destroyed when the
            // load failed because this coroutine was cancelled.
            withContext(NonCancellable) { container.destroy() }
            if (ex is CancellationException) throw ex
            reportPreloadFailure(adObject, preloadStartMark, "load_webview", ex.message ?: ex.toString(), ex)
            return
        }

        // The deferred was already resolved elsewhere, so this container will never be used.
        if (!deferred.complete(
                WebViewContainerResult.FullyPreloaded(
                    container = container,
                    adPlayer = webview.adPlayer,
                    debugBridge = webview.debugBridge,
                    loadEvent = webview.loadEvent,
                )
            )
        ) {
            withContext(NonCancellable) { container.destroy() }
            return
        }
        // A load that returned with an error event still counts as a preload. The result is handed
        // to acquireForShow, and only the diagnostic differs.
        when (val loadEvent = webview.loadEvent) {
            is LoadEvent.Error -> {
                reportPreloadFailure(
                    adObject,
                    preloadStartMark,
                    "load_event_error",
                    "${loadEvent.message} (code=${loadEvent.errorCode})",
                )
            }

            LoadEvent.Completed -> {
                sendDiagnosticEvent(
                    PRE_SHOW_PRELOAD_SUCCESS_METRIC_NAME,
                    preloadStartMark.elapsedMillis(),
                    adObject = adObject,
                )
            }
        }
    }

    /**
     * Invoked just before showing an ad. Consumes the deferred created in [onLoadSuccess]
     * and suspends until it is resolved.
     *
     * - If a [WebViewContainerResult.FullyPreloaded] result is available, it is returned.
     * - If there is no deferred or it has no result, a fresh container is created on-demand.
     *
     * @param adObject The ad object about to be displayed (contains [AdObject.opportunityId]).
     * @return [WebViewContainerResult.FullyPreloaded] with container reference or [WebViewContainerResult.OnDemand].
     */
    override suspend fun acquireForShow(adPlayerScope: CoroutineScope, adObject: AdObject): WebViewContainerResult {
        // Removing the deferred atomically keeps other callers of this method from taking the same preload.
        val deferred = deferreds.remove(adObject.opportunityId)
        // No entry means no preload was started, creation failed, or the entry was already taken.
        // In each case a container is created on demand.
        if (deferred == null) {
            val container = getWebViewContainer.invoke(adPlayerScope, adObject)
            return WebViewContainerResult.OnDemand(container)
        }
        try {
            // If onShowComplete completed this deferred with null first, the await returns null
            // and the caller gets an on-demand container.
            val preloadedContainer = deferred.await()
            // This has no effect when the deferred is already resolved. It only matters if await
            // threw, which the catch handles.
            deferred.complete(null)
            if (preloadedContainer != null) {
                return preloadedContainer
            }
        } catch (e: Throwable) {
            // Cancelling the waiting caller still resolves the deferred. The preload coroutine
            // then fails to complete it, and it destroys its own container instead of leaking it.
            deferred.complete(null)
            throw e
        }
        val container = getWebViewContainer.invoke(adPlayerScope, adObject)
        return WebViewContainerResult.OnDemand(container)
    }

    /**
     * Invoked when the ad is closed. If the preload for this ad was not consumed in
     * [acquireForShow], it is dropped and its container is destroyed.
     */
    override suspend fun onShowComplete(adObject: AdObject) {
        val deferred = deferreds.remove(adObject.opportunityId) ?: return
        // A successful complete means the preload was still running. That coroutine will see its
        // own complete fail and destroy the container itself, so nothing is destroyed here.
        if (deferred.complete(null)) return
        // The preload already finished but was never taken by acquireForShow, so this method owns
        // the container and must destroy it.
        val preloadedContainer = deferred.await() ?: return
        val container = preloadedContainer.container ?: return
        container.destroy()
    }

    /**
     * Invoked when the ad has expired. Clean up is fully delegated to [onShowComplete].
     */
    override suspend fun onAdExpired(adObject: AdObject) = onShowComplete(adObject)

    private fun reportPreloadFailure(
        adObject: AdObject,
        startMark: TimeMark,
        reason: String,
        debug: String,
        cause: Throwable? = null,
    ) {
        // The message joins the reason, a stage such as "create_container", with the debug text,
        // e.g. "Eager WebView preload failed (load_webview): timeout".
        logger.error(
            "Eager WebView preload failed ($reason): $debug",
            cause,
        )
        sendDiagnosticEvent.invoke(
            PRE_SHOW_PRELOAD_FAILURE_METRIC_NAME,
            startMark.elapsedMillis(),
            tags = mapOf("reason" to reason, "reason_debug" to debug),
            adObject = adObject,
        )
    }

    private companion object {
        const val PRE_SHOW_PRELOAD_SUCCESS_METRIC_NAME = "native_eager_preshow_preload_success_time"
        const val PRE_SHOW_PRELOAD_FAILURE_METRIC_NAME = "native_eager_preshow_preload_failure_time"
    }
}
