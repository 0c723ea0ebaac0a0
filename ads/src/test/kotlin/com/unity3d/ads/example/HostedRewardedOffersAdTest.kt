/*
 * JUnit creates a new instance for each test, so each test starts the host app anew and waits for
 * the first rewarded load before its body runs. The gateway is shared by the whole class. The
 * tests drive failures and edge cases through the host and the ad's page, then wait for the exact
 * callback text, such as an error code and its description.
 */
package com.unity3d.ads.example

import android.util.Base64
import com.google.protobuf.ByteString
import com.unity3d.ads.RewardedOffersAd
import com.unity3d.ads.RewardedOffersShowListener
import com.unity3d.ads.ShowFinishState
import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Collections

/** The rewarded offers ad's load, show and expiry failures, in the example host against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineWebViewShadow::class])
class HostedRewardedOffersAdTest {
    private val hostController = HostDriver.startApp()
    /**
     * Construction blocks until the first rewarded ad has loaded, so every test starts with an ad
     * ready.
     */
    private val host = hostController.get().also { host -> HostDriver.runUntil { host.ad != null } }

    private fun awaitCallback(line: String) = HostDriver.runUntil { line in host.callbacks }

    @Test
    fun aPlacementWithoutAdsOrAnUnknownSessionFailsTheLoad() {
        // A placement the gateway has no ad for fails with code 2.
        host.load("lobby")
        awaitCallback("onAdLoaded lobby failed: 2 No fill for placement lobby")

        // Replacing the session token with one the gateway does not know makes the next load fail
        // with code 3.
        val session = ServiceProvider.registry.resolveService(ServiceKey(kclass = SessionRepository::class)) as SessionRepository
        session.setSessionToken(ByteString.copyFromUtf8("forged"))
        host.load("rewarded")
        awaitCallback("onAdLoaded rewarded failed: 3 Unknown session")
    }

    @Test
    fun anAdClosedBeforeItsEndIsSkippedAndCannotBeShownAgain() {
        host.show()
        val display = HostDriver.startDisplay()
        awaitCallback("onStarted")
        // Closing right after the start finishes the show as SKIPPED.
        HostDriver.page(display, "close")
        HostDriver.closeWhenFinished(display)
        awaitCallback("onCompleted SKIPPED")

        // Showing the same ad object again fails with code 4.
        host.show()
        awaitCallback("onFailed 4 Ad is already showing")
    }

    @Test
    fun anAdExpiresOnceAndIsNotShownAfter() {
        // Moving one second past the gateway's expiry time fires the expiry callback.
        HostDriver.passTime(Duration.ofMillis(gateway.expiryMs + 1_000))
        awaitCallback("onAdExpired rewarded")
        host.show()
        awaitCallback("onFailed 6 Ad has expired")
        // A further full expiry period passes, and the count below shows that the callback does
        // not fire again.
        HostDriver.passTime(Duration.ofMillis(gateway.expiryMs))

        assertEquals(1, host.callbacks.count { it == "onAdExpired rewarded" })
    }

    @Test
    fun aDisplayDestroyedFromOutsideIsRecoveredOnTheHostAndTheShowGoesOn() {
        host.show()
        val display = HostDriver.startDisplay()
        awaitCallback("onStarted")

        // Destroys the display from outside. Pausing and resuming the host then leads to a new
        // display started with the recovery flag set.
        display.pause().stop().destroy()
        hostController.pause().resume()
        val recovered = HostDriver.startDisplay()
        assertTrue(recovered.intent.getBooleanExtra("isRecoveryReattach", false))
        // Waits until the recovery success event has reached the gateway's diagnostics.
        HostDriver.runUntil { "native_show_display_recovery_success" in gateway.diagnosticEvents }
        HostDriver.page(recovered, "complete", "close")
        HostDriver.closeWhenFinished(recovered)

        awaitCallback("onCompleted COMPLETED")
    }

    @Test
    fun thePagesAdViewerRequestAndScreenshotReachTheGatewayAndTheAnswerThePage() {
        host.show()
        val display = HostDriver.startDisplay()
        awaitCallback("onStarted")
        // The page sends its payload as Base64 text after the adviewer: prefix.
        val payload = Base64.encodeToString("offers".toByteArray(), Base64.NO_WRAP)
        HostDriver.page(display, "adviewer:$payload")
        HostDriver.runUntil { gateway.adViewerRequests.isNotEmpty() }

        val request = gateway.adViewerRequests.single()
        // The request carries the host's package name, an ad viewer request count of one, the
        // shown opportunity and the decoded payload.
        assertEquals(host.packageName, request.staticDeviceInfo.bundleId)
        assertEquals(1, request.sessionCounters.adViewerRequests)
        assertEquals(request.impressionOpportunityId, request.campaignState.shownOpportunityIdsList.single())
        assertEquals("offers", request.payload.toStringUtf8())
        val engine = HostDriver.engine(display)
        // The answer reaches the page as a call to window.onAdViewerResponse carrying the same
        // Base64 text.
        HostDriver.runUntil { engine.lastEvaluatedJavascript == "window.onAdViewerResponse('$payload')" }

        HostDriver.page(display, "screenshot")
        HostDriver.runUntil { gateway.screenshots.isNotEmpty() }
    }

    @Test
    fun aThrowingAppListenerDoesNotStopTheShow() {
        val seen = Collections.synchronizedList(mutableListOf<String>())
        // The listener throws on start and on click, yet the show still completes and no failure
        // is reported.
        host.ad!!.show(host, null, object : RewardedOffersShowListener {
            override fun onStarted(ad: RewardedOffersAd) = throw IllegalStateException("app bug")

            override fun onClicked(ad: RewardedOffersAd) = throw IllegalStateException("app bug")

            override fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState) {
                seen += "completed $state"
            }

            override fun onFailed(ad: RewardedOffersAd, error: UnityAdsError) {
                seen += "failed"
            }
        })
        val display = HostDriver.startDisplay()
        HostDriver.page(display, "click", "complete", "close")
        HostDriver.closeWhenFinished(display)
        HostDriver.runUntil { seen.isNotEmpty() }

        assertEquals(listOf("completed COMPLETED"), seen)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val gatewayRule = HostDriver.GatewayRule()
        val gateway get() = gatewayRule.gateway
    }
}
