/*
 * Supplies the presentation tests with recording fakes for the bubble renderer, text input, key
 * events and audio monitor, plus a Koin graph that joins them to the domain Fakes. The recorders
 * keep what the code under test did, such as bubble states and visibility, pasted text and the
 * monitoring flag, while FakeKeys lets a test push key events. presentationKoin loads the app's
 * presentation modules into Fakes' Koin together with a module of these fakes that overrides the
 * real bindings, and eventually lets tests wait for the background work that follows.
 */
package com.almefen.flow.core.presentation

import com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor
import com.almefen.flow.core.domain.Fakes
import com.almefen.flow.core.domain.analytics.CrashTracker
import com.almefen.flow.core.domain.auth.events.AuthEvent
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.presentation.di.AppModule
import com.almefen.flow.core.presentation.di.PlatformPresentationModule
import com.almefen.flow.core.presentation.di.PresentationProvidersModule
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import com.almefen.flow.core.presentation.platform.input.ActiveInputHandler
import com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory
import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.dsl.module
import org.koin.ksp.generated.module

/**
 * Returns a PlatformProvider whose platformType is fixed to type.
 */
fun platform(type: PlatformType) = object : PlatformProvider() {
    override val platformType = type
}

/** Every context runs on Default, so code that switches to main needs no UI thread. */
val testContexts = object : CoroutineContextProvider {
    override val default = Dispatchers.Default
    override val io = Dispatchers.Default
    override val main = Dispatchers.Default
}

/**
 * Keeps the registered event listener, every state passed in, and whether the bubble is currently
 * shown.
 */
class RecordingRenderer : BubbleRenderer {
    var visible = false
    var listener: ((BubbleOverlayEvent) -> Unit)? = null
    /**
     * A copy-on-write list lets the test thread read states while coroutines on
     * Dispatchers.Default append to it.
     */
    val states = CopyOnWriteArrayList<BubbleOverlayState>()
    override fun setOnEvent(onEvent: (BubbleOverlayEvent) -> Unit) {
        listener = onEvent
    }
    override fun updateState(newState: BubbleOverlayState) {
        states += newState
    }
    override fun showBubble() {
        visible = true
    }
    override fun removeBubble() {
        visible = false
    }
}

/**
 * typed holds pastes and <enter> markers in the order they arrived. copy does nothing, and the
 * frontmost app is fixed at construction.
 */
class RecordingInput(private val frontmostApp: String = "Notes") : ActiveInputHandler {
    val typed = CopyOnWriteArrayList<String>()
    override suspend fun paste(text: String) {
        typed += text
    }
    override suspend fun copy(text: String) = Unit
    override suspend fun simulateEnterKey() {
        typed += "<enter>"
    }
    override suspend fun getFrontmostApp() = frontmostApp
}

class FakeKeys : KeyEventSourceFactory {
    /**
     * The channel is unlimited, so trySend in press and release never fails for lack of room and
     * needs no coroutine.
     */
    val keys = Channel<KeyMonitor.KeyEvent>(Channel.UNLIMITED)
    /**
     * Every create returns a flow over the same channel, so with several collectors each key event
     * reaches only one of them.
     */
    override fun create(): Flow<Any> = keys.receiveAsFlow()
    /**
     * Sends one pressed event per name, in argument order.
     */
    fun press(vararg names: String) = names.forEach { keys.trySend(KeyMonitor.KeyEvent(it, isPressed = true)) }
    fun release(vararg names: String) = names.forEach { keys.trySend(KeyMonitor.KeyEvent(it, isPressed = false)) }
}

class FakeMonitor : AudioDeviceMonitor {
    var monitoring = false
    override fun startMonitoring() {
        monitoring = true
    }
    override fun stopMonitoring() {
        monitoring = false
    }
}

/**
 * The domain graph over the domain's fakes with the presentation modules on top, on Linux, with
 * the devices and outside services replaced.
 */
fun Fakes.presentationKoin(
    renderer: BubbleRenderer = RecordingRenderer(),
    input: ActiveInputHandler = RecordingInput(),
    keys: KeyEventSourceFactory = KeyEventSourceFactory { emptyFlow() },
    monitor: AudioDeviceMonitor = FakeMonitor(),
): Koin = koin.also {
    // The modules go into the fakes' existing Koin, which is then returned. allowOverride lets the
    // test module, listed last, replace same-typed bindings from the app modules.
    it.loadModules(
        listOf(
            AppModule().module,
            PresentationProvidersModule().module,
            PlatformPresentationModule().module,
            module {
                single<PlatformProvider> { platform(PlatformType.Linux) }
                single { testContexts }
                // This is registered under the parameter's type BubbleRenderer, so a
                // RecordingRenderer passed in resolves as the renderer interface.
                single { renderer }
                single { input }
                single { keys }
                single { monitor }
                single<Json> { Json }
                // No auth events ever arrive from outside, and every crash-reporting call does
                // nothing.
                single<AuthEventHandler> { object : AuthEventHandler {
                    override suspend fun listen() = emptyFlow<AuthEvent>()
                } }
                single<CrashTracker> { object : CrashTracker {
                    override fun initialize() = Unit
                    override fun logCrash(throwable: Throwable, message: String?) = Unit
                    override fun logNonFatal(throwable: Throwable, message: String?) = Unit
                    override fun setUserId(userId: String?) = Unit
                    override fun close() = Unit
                } }
            },
        ),
        allowOverride = true,
    )
}

/** Waits up to ten seconds for [condition]. */
fun eventually(condition: () -> Boolean) = runBlocking {
    // The condition runs on the calling thread every 10 ms and is checked before the first wait.
    // If it is still false at the timeout, withTimeout throws and the test fails.
    withTimeout(10_000) { while (!condition()) delay(10) }
}
