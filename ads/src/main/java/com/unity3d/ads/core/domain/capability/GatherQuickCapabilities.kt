/*
 * Contract for producing the full Android quick-capabilities message in one call.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities

internal interface GatherQuickCapabilities {
    operator fun invoke(): QuickCapabilities.Android
}
