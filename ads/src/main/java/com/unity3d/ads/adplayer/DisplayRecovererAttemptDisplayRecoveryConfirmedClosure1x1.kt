package com.unity3d.ads.adplayer

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

/** Starts up the display and waits for the display ready message, or error status. */
internal class DisplayRecovererAttemptDisplayRecoveryConfirmedClosure1x1(
    private val recoverer: DisplayRecoverer,
    private val foregrounded: Activity
) : suspend (CoroutineScope) -> DisplayMessage? {

    /**
     * Launches the display and returns the display ready message.
     * On launch failure, null is returned.
     */
    override suspend fun invoke(scope: CoroutineScope): DisplayMessage? {
        // Completed from onSubscription so the launch below waits until the collector is attached;
        // a message sent earlier would be missed.
        val listenerStarted = CompletableDeferred<Unit>()
        val displayReady = scope.async {
            AndroidFullscreenWebViewAdPlayer
                .displayMessages
                .onSubscription {
                    listenerStarted.complete(Unit)
                }
                .first {
                    // Ready messages for other opportunities are skipped, so only this recoverer's
                    // display completes the wait.
                    it is DisplayMessage.DisplayReady &&
                        it.opportunityId == recoverer.opportunityId
                }
        }
        // Make sure the listener is subscribed before the display is launched
        listenerStarted.await()
        if (recoverer.launchDisplay(foregrounded).isFailure) {
            // No ready message will come after a failed launch, so the waiting collector is
            // cancelled rather than left suspended.
            displayReady.cancel()
            return null
        }
        return displayReady.await()
    }
}
