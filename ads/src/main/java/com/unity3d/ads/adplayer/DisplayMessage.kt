package com.unity3d.ads.adplayer

/**
 * What a fullscreen display tells its player.
 */
sealed class DisplayMessage {
    abstract val opportunityId: String

    data class DisplayReady(override val opportunityId: String) : DisplayMessage()

    data class VisibilityChanged(override val opportunityId: String, val isVisible: Boolean) : DisplayMessage()

    /** Asks the display to close. */
    data class DisplayFinishRequest(override val opportunityId: String) : DisplayMessage()

    /** The display is gone; [external] when it was not closed by the ad. */
    data class DisplayDestroyed(override val opportunityId: String, val external: Boolean) : DisplayMessage()
}
