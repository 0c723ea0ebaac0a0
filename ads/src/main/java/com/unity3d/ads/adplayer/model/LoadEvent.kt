package com.unity3d.ads.adplayer.model

/**
 * How loading the ad into its WebView ended.
 */
sealed class LoadEvent {
    data class Error(val message: String, val errorCode: Int) : LoadEvent()

    object Completed : LoadEvent()
}
