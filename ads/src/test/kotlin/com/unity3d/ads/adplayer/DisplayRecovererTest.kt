/*
 * Tests DisplayRecoverer.handleExternalDestroy, which returns whether a display destroyed from
 * outside was relaunched and, when it was not, sends a failure event whose reason tag the tests
 * read. The test itself acts as the focused activity: its startActivity records the intent and,
 * unless told otherwise, emits the display's visible message as a relaunched display would. Each
 * test arranges focus, the show host, the launch outcome or the display's answer, then checks the
 * result and reason: webview-less ads, a removed task, too long in the background, no focus, a
 * different host, a refused launch and no confirmation.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Intent
import com.google.protobuf.ByteString
import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.FocusState
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import quasavel.v1.AdResponseOuterClass.AdResponse
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DisplayRecovererTest {
    private val diagnostics = RecordingDiagnostics()
    /**
     * Starts unfocused; the tests that expect a relaunch point it at foreground.
     */
    private val focus = MutableStateFlow<FocusState>(FocusState.Unfocused)
    private val started = mutableListOf<Intent>()
    /**
     * Switches read by HostActivity: one makes the launch throw, the other keeps the display from
     * reporting itself visible.
     */
    private var startFails = false
    private var displayAnswers = true
    /**
     * Built but never created; also() links the activity back to this test so its startActivity
     * can read the switches and record intents.
     */
    private val foreground = Robolectric.buildActivity(HostActivity::class.java).get().also { it.test = this }

    /** The focused host activity: starting the display records the intent and, like the display, reports it visible. */
    class HostActivity : Activity() {
        var test: DisplayRecovererTest? = null

        override fun startActivity(intent: Intent) {
            val test = test!!
            if (test.startFails) throw SecurityException("not allowed")
            test.started += intent
            if (test.displayAnswers) {
                // Carries the same opportunity id "op" as the recoverer; the confirm_timeout test
                // turns this message off.
                AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.VisibilityChanged("op", true))
            }
        }
    }

    /**
     * Builds a recoverer for opportunity "op" whose orientation is always 1 and whose show options
     * map "key" to "value"; the intent assertions below depend on these values.
     */
    private fun recoverer(adObject: AdObject? = null) = DisplayRecoverer(
        "op",
        adObject,
        AndroidSessionRepository("http://127.0.0.1:1/"),
        object : FocusRepository {
            override fun getFocusState() = focus
        },
        diagnostics,
        RuntimeEnvironment.getApplication(),
        object : OrientationRepository {
            override fun getResumedActivityOrientation() = MutableStateFlow(1)
        },
        AndroidShowOptions(mapOf("key" to "value")),
    )

    /**
     * Builds an AdObject for "op": a non-null webViewLessData marks webview-less playback, and
     * showActivity, held weakly, is the activity the ad was shown on.
     */
    private fun adObject(webViewLessData: ByteString? = null, showActivity: Activity? = null) = AdObject(
        ByteString.copyFromUtf8("op"), "placement", DiagnosticAdType.DIAGNOSTIC_AD_TYPE_FULLSCREEN,
        AdResponse.getDefaultInstance(), null, webViewLessData,
    ).apply { activity = showActivity?.let { WeakReference(it) } }

    /**
     * Requires the last recorded event to be the recovery failure, then returns its reason tag.
     */
    private fun failureReason() = diagnostics.events.last().also {
        assertEquals("native_show_display_recovery_failure", it.name)
    }.tags?.get("reason")

    @Test
    fun relaunchesTheDisplayOnTheFocusedActivityAndConfirmsIt() = runTest {
        focus.value = FocusState.Focused(WeakReference(foreground))

        assertTrue(recoverer(adObject(showActivity = foreground)).handleExternalDestroy(sdkAlreadyDestroyed = false))

        val intent = started.single()
        assertEquals(FullScreenWebViewDisplay::class.java.name, intent.component?.className)
        assertEquals("op", intent.getStringExtra("opportunityId"))
        // The show options arrive as JSON of the map given to AndroidShowOptions.
        assertEquals("{\"key\":\"value\"}", intent.getStringExtra("showOptions"))
        // 1 is the value the OrientationRepository reports.
        assertEquals(1, intent.getIntExtra("orientation", -1))
        assertTrue(intent.getBooleanExtra(DisplayRecoverer.EXTRA_RECOVERY_REATTACH, false))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Events arrive in this order: the destroy itself, then the attempt, then the success.
        assertEquals(
            listOf("native_show_display_external_destroy", "native_show_display_recovery_attempt", "native_show_display_recovery_success"),
            diagnostics.names,
        )
    }

    @Test
    fun webViewLessPlaybackIsNotRecovered() = runTest {
        assertFalse(recoverer(adObject(webViewLessData = ByteString.copyFromUtf8("x"))).handleExternalDestroy(false))
        assertEquals("webview_less_unsupported", failureReason())
    }

    @Test
    fun aRemovedTaskIsNotRecovered() = runTest {
        // Calling onTaskRemoved marks the task as removed for the next recovery check.
        Robolectric.buildService(AdTaskRemovalDetectionService::class.java).create().get().onTaskRemoved(null)
        assertFalse(recoverer().handleExternalDestroy(false))
        assertEquals("task_removed", failureReason())
        // Reading the flag cleared it.
        assertFalse(AdTaskRemovalDetectionService.consumeTaskRemoved())
    }

    @Test
    fun aDisplayHiddenLongerThanTheBudgetIsNotRecovered() = runTest {
        val recoverer = recoverer()
        // The Unconfined scope lets start's work run right away on this thread, before the emit
        // below.
        recoverer.start(CoroutineScope(Dispatchers.Unconfined))
        AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.VisibilityChanged("op", false))
        // One millisecond past the budget: with the display hidden at time t, the check sees an
        // age of DEFAULT_MAX_BACKGROUND_AGE_MS + 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(DisplayRecoverer.DEFAULT_MAX_BACKGROUND_AGE_MS + 1))

        assertFalse(recoverer.handleExternalDestroy(false))
        assertEquals("background_age_exceeded", failureReason())
    }

    @Test
    fun noFocusedActivityTimesOut() = runTest {
        // Focus stays Unfocused, so the wait for a focused activity runs out.
        assertFalse(recoverer().handleExternalDestroy(false))
        assertEquals("foreground_timeout", failureReason())
    }

    @Test
    fun anotherFocusedActivityThanTheShowHostIsRefused() = runTest {
        focus.value = FocusState.Focused(WeakReference(foreground))
        // A second activity, distinct from the focused foreground, recorded as the activity the ad
        // was shown on.
        val showHost = Robolectric.buildActivity(Activity::class.java).get()

        assertFalse(recoverer(adObject(showActivity = showHost)).handleExternalDestroy(false))
        assertEquals("host_mismatch", failureReason())
    }

    @Test
    fun aFailedLaunchIsReported() = runTest {
        focus.value = FocusState.Focused(WeakReference(foreground))
        // The host's startActivity now throws SecurityException, which must come back as a reason
        // and not as an exception.
        startFails = true

        assertFalse(recoverer().handleExternalDestroy(false))
        assertEquals("start_activity_failed", failureReason())
    }

    @Test
    fun aDisplayThatNeverShowsTimesOut() = runTest {
        focus.value = FocusState.Focused(WeakReference(foreground))
        // The launch succeeds, but no visible message follows it.
        displayAnswers = false

        assertFalse(recoverer().handleExternalDestroy(false))
        assertEquals("confirm_timeout", failureReason())
    }
}
