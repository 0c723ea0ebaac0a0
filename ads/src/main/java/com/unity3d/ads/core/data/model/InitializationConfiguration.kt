package com.unity3d.ads.core.data.model

/**
 * What the host started the SDK with.
 */
data class InitializationConfiguration(
    val gameId: String,
    val extras: Map<String, String>?,
)
