package com.unity3d.ads.example

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.stubs.AdGatewayStandIn
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Plays the device and the user for the example host under Robolectric: runs the main thread,
 * starts the activities the SDK asks for, and clicks in the ad's page.
 */
object HostDriver {
    /** The ad gateway stand-in, up while a test class runs. */
    class GatewayRule : ExternalResource() {
        lateinit var gateway: AdGatewayStandIn

        override fun before() {
            gateway = AdGatewayStandIn()
        }

        override fun after() = gateway.close()
    }

    /**
     * Starts the host app as Android does: the providers its manifest declares (the SDK's start
     * among them; Robolectric starts none itself), then its activity.
     */
    fun startApp(): ActivityController<ExampleHostActivity> {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        return Robolectric.buildActivity(ExampleHostActivity::class.java).setup()
    }

    /** Runs the main looper until [done] holds (at most 20 s). */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Lets [duration] of main-thread time pass at once. */
    fun passTime(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Starts the fullscreen display that the SDK asked the system for. */
    fun startDisplay(): ActivityController<FullScreenWebViewDisplay> {
        var intent: android.content.Intent? = null
        runUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == FullScreenWebViewDisplay::class.java.name
        }
        return Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, intent).setup()
    }

    /** The ad's page in the display posts [messages], as its buttons do. */
    fun page(display: ActivityController<FullScreenWebViewDisplay>, vararg messages: String) {
        val engine = engine(display)
        check(engine.page.contains("webviewbridge")) { "the ad's page was not loaded" }
        messages.forEach { engine.postFromPage(it) }
    }

    /** The engine of the WebView the display shows. */
    fun engine(display: ActivityController<FullScreenWebViewDisplay>): EngineWebViewShadow {
        val content = display.get().window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        return Shadow.extract(content.getChildAt(0) as android.webkit.WebView)
    }

    /** Closes the display the way the system does once the ad finished it. */
    fun closeWhenFinished(display: ActivityController<FullScreenWebViewDisplay>) {
        runUntil { display.get().isFinishing }
        display.pause().stop().destroy()
    }
}
