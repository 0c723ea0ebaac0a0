package com.unity3d.ads.core.data.model

/**
 * A load as the SDK carries it internally.
 */
data class LoadConfigurationInternal(
    val placementId: String,
    val adMarkup: String?,
    val bannerSize: String?,
    val watermark: String?,
    val extras: Map<String, String>,
    val adType: LoadAdType,
)
