/*
 * Reports a capability for each library class the class loader can resolve, driven by a fixed
 * table of capability and class-name pairs. The lookup predicate can be replaced by any function,
 * and defaults to a lookup that does not initialize the class.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability.*

internal class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    // Results keep table order. For example, if only the OkHttp and billing classes resolve, the
    // result is CAPABILITY_OKHTTP3 then CAPABILITY_BILLING_CLIENT. Every probe runs again on each
    // call because nothing is cached here.
    override fun invoke(): List<QuickCapabilities.Android.Capability> {
        return PROBES
            .filter { (_, className) -> isClassPresent(className) }
            .map { (capability, _) -> capability }
    }

    companion object {
        // Each capability is reported when its class can be found.
        val PROBES: List<Pair<QuickCapabilities.Android.Capability, String>> = listOf(
            CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
