/*
 * Enumerates the two ad load kinds: fullscreen ads and rewarded offers.
 */
package com.unity3d.ads.core.data.model

enum class LoadAdType {
    FULLSCREEN,
    REWARDED_OFFERS,
}
