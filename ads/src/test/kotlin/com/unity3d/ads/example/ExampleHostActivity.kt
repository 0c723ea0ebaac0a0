/*
 * Records every SDK callback as one line of text, so tests can wait for a line and compare the
 * full sequence. A failure line carries the error's code and description, as in "onAdLoaded lobby
 * failed: 2 No fill for placement lobby".
 */
package com.unity3d.ads.example

import android.app.Activity
import android.os.Bundle
import com.unity3d.ads.AdExpiredListener
import com.unity3d.ads.LoadConfiguration
import com.unity3d.ads.LoadListener
import com.unity3d.ads.RewardedOffersAd
import com.unity3d.ads.RewardedOffersShowListener
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.ShowFinishState
import com.unity3d.ads.UnityAdsError
import java.util.Collections

/**
 * The example host app's screen: it loads a rewarded offers placement when created, shows the ad
 * when asked, and prints every callback (and keeps it in [callbacks]).
 */
class ExampleHostActivity : Activity() {
    /**
     * A synchronized list, together with a volatile ad, lets the test thread that polls them see
     * what the callbacks wrote.
     */
    val callbacks: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @Volatile
    var ad: RewardedOffersAd? = null

    private fun callback(line: String) {
        println("[example host] $line")
        callbacks += line
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The placement comes from the launching intent and is "rewarded" when the intent has
        // none.
        load(intent.getStringExtra("placement") ?: "rewarded")
    }

    fun load(placement: String) {
        // A failed load stores null in ad, so a later show() does nothing; only a loaded ad gets
        // the expiry listener.
        RewardedOffersAd.load(LoadConfiguration(placement), LoadListener { loaded, error ->
            callback(if (loaded != null) "onAdLoaded $placement" else "onAdLoaded $placement failed: ${error?.describe()}")
            loaded?.onAdExpired = AdExpiredListener { callback("onAdExpired $placement") }
            ad = loaded
        })
    }

    fun show() {
        // Does nothing when no ad is loaded; otherwise the show asks for muted playback.
        ad?.show(this, ShowConfiguration(mapOf("muted" to true)), object : RewardedOffersShowListener {
            override fun onStarted(ad: RewardedOffersAd) = callback("onStarted")

            override fun onClicked(ad: RewardedOffersAd) = callback("onClicked")

            override fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState) = callback("onCompleted $state")

            override fun onFailed(ad: RewardedOffersAd, error: UnityAdsError) = callback("onFailed ${error.describe()}")
        })
    }

    private fun UnityAdsError.describe() = "$code $description"
}
