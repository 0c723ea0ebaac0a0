/*
 * Contract for one probe that reports the Android capabilities it detects.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities

internal interface CapabilitiesChecker {
    operator fun invoke(): List<QuickCapabilities.Android.Capability>
}
