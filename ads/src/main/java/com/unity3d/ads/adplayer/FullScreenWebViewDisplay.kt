/*
 * Shows the WebView that AndroidShow put into the shared webViews map under the intent's
 * opportunity id, and talks to the show only through the shared displayMessages flow. If onCreate
 * finds no id or no WebView, the activity finishes at once and sends nothing. Otherwise it sends
 * DisplayReady, then VisibilityChanged on each resume and pause, and DisplayDestroyed last. It
 * finishes itself when a DisplayFinishRequest for the same id arrives, which AndroidShow emits
 * when the page posts "close".
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The fullscreen activity that shows an ad's WebView and reports its life to the player.
 */
class FullScreenWebViewDisplay : Activity() {
    private var opportunityId: String? = null
    private var webView: WebView? = null
    private var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("opportunityId")
        val view = id?.let { AndroidFullscreenWebViewAdPlayer.webViews[it] }
        if (id == null || view == null) {
            finish()
            return
        }
        opportunityId = id
        webView = view
        if (intent.hasExtra("orientation")) {
            requestedOrientation = intent.getIntExtra("orientation", requestedOrientation)
        }
        (view.parent as? ViewGroup)?.removeView(view)
        // The WebView was detached from any earlier parent on the line above, because a view can
        // have only one parent.
        setContentView(view)
        // This scope lives until onDestroy cancels it.
        scope = MainScope().also { scope ->
            AndroidFullscreenWebViewAdPlayer.displayMessages
                .filter { it is DisplayMessage.DisplayFinishRequest && it.opportunityId == id }
                .onEach { finish() }
                .launchIn(scope)
        }
        send(DisplayMessage.DisplayReady(id))
    }

    override fun onResume() {
        super.onResume()
        opportunityId?.let { send(DisplayMessage.VisibilityChanged(it, true)) }
    }

    override fun onPause() {
        super.onPause()
        opportunityId?.let { send(DisplayMessage.VisibilityChanged(it, false)) }
    }

    override fun onDestroy() {
        // Stops listening for finish requests before the destroyed message goes out.
        scope?.cancel()
        (webView?.parent as? ViewGroup)?.removeView(webView)
        // A display that the ad did not close (isFinishing false) was destroyed from outside.
        opportunityId?.let { send(DisplayMessage.DisplayDestroyed(it, external = !isFinishing)) }
        super.onDestroy()
    }

    private fun send(message: DisplayMessage) {
        // The flow has no replay, so a message emitted while nobody collects is lost; this is why
        // AndroidShow subscribes before it starts this activity.
        AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(message)
    }
}
