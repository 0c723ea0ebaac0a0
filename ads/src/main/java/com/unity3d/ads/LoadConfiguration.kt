package com.unity3d.ads

/**
 * What the host asks to load: a placement and optional extras passed on with the load.
 */
class LoadConfiguration @JvmOverloads constructor(
    val placementId: String,
    val extras: Map<String, String> = emptyMap(),
)
