/*
 * Picks the view an ad capture should use: a banner's web view parent, or the web view if it has
 * none, and otherwise the view tree root.
 */
package com.unity3d.ads.core.domain

import android.view.View
import android.webkit.WebView

import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.model.AdObject

import quasavel.v1.DiagnosticEventRequestOuterClass

internal suspend fun AdObject.findTargetView(): View = resolveTargetView(this)

internal suspend fun resolveTargetView(
    adObject: AdObject
): View {
    // Throws IllegalStateException if there is no player or no Android web view container.
    val webView: WebView = (adObject.adPlayer?.webViewContainer as? AndroidWebViewContainer)?.webView ?: error("No web view container available to capture")
    val isBanner = adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER
    return if (isBanner) (webView.parent as? View) ?: webView else webView.rootView
}
