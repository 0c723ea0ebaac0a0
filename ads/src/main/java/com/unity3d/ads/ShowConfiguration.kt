package com.unity3d.ads

/**
 * Options for one show; they reach the fullscreen display as its show options.
 */
class ShowConfiguration @JvmOverloads constructor(
    val extras: Map<String, Any> = emptyMap(),
)
