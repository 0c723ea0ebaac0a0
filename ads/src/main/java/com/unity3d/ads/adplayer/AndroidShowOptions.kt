package com.unity3d.ads.adplayer

/**
 * The show options the display is started with.
 */
class AndroidShowOptions(
    val unityAdsShowOptions: Map<String, Any>?,
)
