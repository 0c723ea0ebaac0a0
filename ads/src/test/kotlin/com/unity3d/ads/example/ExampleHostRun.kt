/*
 * Runs one full scenario in order, and at each step waits on the main looper for the matching
 * callback before going on.
 */
package com.unity3d.ads.example

import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Runs the example host app under Robolectric against the ad gateway stand-in: a load, a show to
 * completion, then a second load that expires. The README's example command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineWebViewShadow::class])
class ExampleHostRun {
    @Test
    fun loadShowToCompletionAndExpire() {
        val host = HostDriver.startApp().get()
        HostDriver.runUntil { host.ad != null }

        host.show()
        val display = HostDriver.startDisplay()
        HostDriver.runUntil { "onStarted" in host.callbacks }
        HostDriver.page(display, "click", "complete", "close")
        HostDriver.closeWhenFinished(display)
        HostDriver.runUntil { "onCompleted COMPLETED" in host.callbacks }

        host.load("rewarded")
        // The first load already added one such line, so the wait is for the second.
        HostDriver.runUntil { host.callbacks.count { it == "onAdLoaded rewarded" } == 2 }
        // Jumping one second past the gateway's expiry time makes the second ad expire.
        HostDriver.passTime(Duration.ofMillis(gateway.expiryMs + 1_000))
        HostDriver.runUntil { "onAdExpired rewarded" in host.callbacks }

        assertEquals(
            listOf("onAdLoaded rewarded", "onStarted", "onClicked", "onCompleted COMPLETED", "onAdLoaded rewarded", "onAdExpired rewarded"),
            host.callbacks,
        )
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val gatewayRule = HostDriver.GatewayRule()
        val gateway get() = gatewayRule.gateway
    }
}
