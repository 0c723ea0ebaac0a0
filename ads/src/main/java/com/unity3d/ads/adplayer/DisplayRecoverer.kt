package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.FocusState
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Recovers a fullscreen display for one playback after it was unexpectedly destroyed.
 *
 * Scope:
 * - Tracks when this playback's display was last hidden.
 * - Does not try to recover WebView-less playback because there is no display surface to reattach.
 *
 * Thread-safety expectations:
 * - [handleExternalDestroy] is made reentrant-safe by [incidentInProgress].
 */
class DisplayRecoverer(
    internal val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {
    companion object {
        /**
         * [android.content.Intent] extra set to `true` on display launches performed by [DisplayRecoverer].
         */
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"

        /** How long each waiting step of a recovery attempt lasts before giving up. */
        private const val RECOVERY_TIMEOUT_MS = 5_000L

        /**
         * Budget used when the backend flag is 0.
         */
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
    }

    /** Set while an external destroy is being handled; cleared only after a successful recovery. */
    private val incidentInProgress = AtomicBoolean(false)

    /** Elapsed-realtime timestamp of when the display was first reported hidden, or 0 while visible. */
    private val displayHiddenAtMs = AtomicLong(0L)

    /**
     * Starts recording [displayHiddenAtMs] from this playback's visibility messages on [scope].
     *
     * This method is non-blocking: it launches the collector and returns.
     */
    fun start(scope: CoroutineScope) {
        AndroidFullscreenWebViewAdPlayer.displayMessages.filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { message ->
                if (message.isVisible) {
                    // Resetting to 0 means that a display which became visible again skips the
                    // background-age check on the next incident.
                    displayHiddenAtMs.set(0L)
                } else {
                    // compareAndSet keeps the earliest hidden time, so repeated hidden messages do
                    // not push the background-age clock forward.
                    displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }.launchIn(scope)
    }

    /**
     * Attempts recovery after an unexpected destroy of the display.
     *
     * Return value semantics:
     * - `true`  → the display was recovered, or another incident is already being handled.
     * - `false` → recovery was not possible or failed.
     */
    suspend fun handleExternalDestroy(sdkAlreadyDestroyed: Boolean): Boolean {
        // A concurrent or repeated call returns true at once, so the caller treats it as handled
        // while the first incident is still running.
        if (!incidentInProgress.compareAndSet(false, true)) return true

        return try {
            sendDiagnosticEvent(
                "native_show_display_external_destroy",
                adObject = adObject,
            )
            // The removal flag is read on every incident, including when the SDK is already
            // destroyed.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            val handled = if (sdkAlreadyDestroyed) {
                false
            } else {
                attemptDisplayRecovery(taskRemoved = taskRemoved)
            }
            if (handled) incidentInProgress.set(false)
            handled
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it propagates instead of being reported as a failed
            // recovery.
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    fun stop() {
        // Only the task-removal service is stopped here; the visibility collector lives as long as
        // the scope given to start.
        AdTaskRemovalDetectionService.stop(context)
    }

    /**
     * Performs the ordered recovery sequence for one externally-destroyed display.
     *
     * 1. WebView-less playback and task removal are not recovered
     * 2. background-age budget via [displayHiddenAtMs]
     * 3. next focused app activity observed via [FocusRepository], which must match the show host if known
     * 4. relaunch the display and wait for VisibilityChanged(isVisible = true)
     */
    private suspend fun attemptDisplayRecovery(
        taskRemoved: Boolean,
    ): Boolean {
        sendDiagnosticEvent(
            "native_show_display_recovery_attempt",
            adObject = adObject,
        )
        // WebView-less playback has no display surface to reattach.
        if (adObject?.webViewLessLoadingRequiredData != null) {
            fail("webview_less_unsupported")
            return false
        }

        // After task removal the process may be terminated, so the display is not reattached.
        if (taskRemoved) {
            fail("task_removed")
            return false
        }

        val hiddenAt = displayHiddenAtMs.get()
        // A value of 0 means the display was not reported hidden, so no age limit applies.
        if (hiddenAt != 0L) {
            // For example, hidden at 10_000 and now 45_000 gives 35_000, which exceeds the 30_000
            // default and fails.
            val backgroundAgeMs = SystemClock.elapsedRealtime() - hiddenAt
            if (backgroundAgeMs > maxBackgroundAgeMs()) {
                fail("background_age_exceeded")
                return false
            }
        }

        // First wait for the next focused app activity.
        val foregroundActivity = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // States that are not focused, or whose activity reference is already cleared, are
            // skipped until a live focused activity appears.
            focusRepository.getFocusState()
                .mapNotNull { (it as? FocusState.Focused)?.activity?.get() }
                .first()
        } ?: run {
            fail("foreground_timeout")
            return false
        }

        val showActivity = adObject?.activity?.get()
        // When the show activity is unknown or already collected, any focused activity is accepted
        // as the host.
        if (showActivity != null && showActivity != foregroundActivity) {
            fail("host_mismatch")
            return false
        }

        // Relaunch the display and wait for the first visible signal of this playback.
        val visible = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // Running the wait inside coroutineScope means that a timeout also cancels the
            // confirmation collector.
            coroutineScope {
                // Subscribe before launching so the first visible signal is not missed.
                val confirmation = async(start = CoroutineStart.UNDISPATCHED) {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .filterIsInstance<DisplayMessage.VisibilityChanged>()
                        .first { it.opportunityId == opportunityId && it.isVisible }
                }
                // The rethrown exception passes through withTimeoutOrNull and is caught in
                // handleExternalDestroy, which returns false after this failure is reported.
                launchDisplay(foregroundActivity).onFailure {
                    confirmation.cancel()
                    fail("start_activity_failed")
                    throw it
                }
                confirmation.await()
            }
        } ?: run {
            fail("confirm_timeout")
            return false
        }

        sendDiagnosticEvent(
            "native_show_display_recovery_success",
            adObject = adObject,
        )
        return true
    }

    /** Returns the backend's background-age budget in milliseconds, or the default when it is 0. */
    private fun maxBackgroundAgeMs(): Long {
        val maxAgeMs = sessionRepository.getFeatureFlags().recoverFullscreenDisplayMaxBackgroundAgeMs
        // A flag value of 0 means unset, so the 30_000 ms default applies.
        return if (maxAgeMs != 0) maxAgeMs.toLong() else DEFAULT_MAX_BACKGROUND_AGE_MS
    }

    /** Sends one failure diagnostic with the given reason. */
    private fun fail(reason: String) {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            null,
            mapOf("reason" to reason),
            null,
            adObject,
        )
    }

    /**
     * Builds the intent for the recovered fullscreen display, marked with [EXTRA_RECOVERY_REATTACH].
     */
    private fun getIntent(
        providedContext: Context,
        intentFlags: Int,
    ): Intent {
        val intent = Intent(providedContext, FullScreenWebViewDisplay::class.java)
        intent.putExtra("opportunityId", opportunityId)
        showOptions.unityAdsShowOptions?.let {
            intent.putExtra("showOptions", JSONObject(it).toString())
        }
        intent.addFlags(intentFlags)
        // The orientation is taken from the activity that is resumed now, not from the original
        // show.
        intent.putExtra("orientation", orientationRepository.getResumedActivityOrientation().value)
        intent.putExtra(EXTRA_RECOVERY_REATTACH, true)
        return intent
    }

    /**
     * Starts the display from the given context.
     */
    internal fun launchDisplay(startContext: Context): Result<Unit> {
        val defaultIntentFlags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        val overwriteIntentFlagActivity = sessionRepository.getNativeConfiguration().overwriteIntentFlagActivity
        val selectedIntentFlags = if (overwriteIntentFlagActivity != 0) {
            overwriteIntentFlagActivity
        } else {
            defaultIntentFlags
        }

        // Try the configured or default display flags first, then fall back to default flags.
        return runCatching {
            startContext.startActivity(getIntent(startContext, selectedIntentFlags))
        }.recoverCatching { exception ->
            if (selectedIntentFlags == defaultIntentFlags) throw exception
            startContext.startActivity(getIntent(startContext, defaultIntentFlags))
        }
    }
}
