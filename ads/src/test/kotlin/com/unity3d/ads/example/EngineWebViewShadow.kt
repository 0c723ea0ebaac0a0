package com.unity3d.ads.example

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/**
 * Stands in for the browser engine that Robolectric's WebView lacks: loading a URL fetches the page
 * and finishes it, the pool's health check gets its answer, and [postFromPage] does what the page's
 * `webviewbridge.postMessage(...)` does.
 */
@Implements(WebView::class)
class EngineWebViewShadow : ShadowWebView() {
    @RealObject
    lateinit var view: WebView

    @Volatile
    var page: String = ""

    @Implementation
    public override fun loadUrl(url: String) {
        super.loadUrl(url)
        page = if (url.startsWith("http")) URL(url).readText() else ""
        webViewClient?.onPageFinished(view, url)
    }

    @Implementation
    public override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script == "(function() { return 1 + 1; })();") callback?.onReceiveValue("2")
    }

    fun postFromPage(message: String) {
        val bridge = getJavascriptInterface("webviewbridge") ?: error("the page has no webviewbridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message)
    }
}
