/*
 * Runs the presentation layer on top of Fakes through presentationKoin, with a recording bubble
 * renderer and a fake audio monitor, and drives AppLifecycleManager, AuthCoordinator and the
 * desktop bubble coordinator. Their work runs on background coroutines, so each step is followed
 * by eventually, which polls the renderer, the fakes or a coordinator's replayed effect until the
 * expected state appears. Sign-in and sign-out are played by flipping fakes.loggedIn and then
 * emitting on the fakes' shared event flow. The last test checks the deep-link parser and manager
 * directly.
 */
package com.almefen.flow.core.presentation

import com.almefen.flow.core.domain.Fakes
import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.events.Event
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.UserLoggedIn
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.navigation.DeeplinkParser
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import com.almefen.flow.core.presentation.platform.overlay.DesktopBubbleOverlayCoordinator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AppLifecycleTest {
    @Test
    fun `on Linux initialize shows the bubble for an onboarded user and cleanup takes everything down`() {
        val fakes = Fakes().apply { localConfig = localConfig.copy(onboarded = true) }
        val renderer = RecordingRenderer()
        val monitor = FakeMonitor()
        val koin = fakes.presentationKoin(renderer = renderer, monitor = monitor)
        val manager = koin.get<AppLifecycleManager>()

        // initialize starts the device monitor before it returns, while the bubble is shown
        // asynchronously and must be polled for.
        manager.initialize()
        assertTrue(monitor.monitoring)
        eventually { renderer.visible && renderer.states.isNotEmpty() }
        // The latest bubble state for this onboarded user shows the instruction text.
        assertTrue(renderer.states.last().showInstructionText)

        // the onboarding's hotkey test lets the bubble record
        val checkpoints = koin.get<OnboardingCheckpointStore>()
        checkpoints.setCheckpoint(OnboardingCheckpoint.FIRST_TEST)
        eventually { !renderer.states.last().disableRecording }
        checkpoints.clear()

        // dismissing the bubble turns it off in the settings
        renderer.listener!!(BubbleOverlayEvent.Dismiss)
        eventually { !fakes.localConfig.bubbleEnabled }

        manager.cleanup()
        assertFalse(monitor.monitoring)
        assertFalse(renderer.visible)
        // A second initialize after cleanup restarts monitoring, so the manager can be started
        // again. The final cleanup stops it before the test ends.
        manager.initialize()
        assertTrue(monitor.monitoring)
        manager.cleanup()
    }

    @Test
    fun `a sign-in or sign-out in the window reaches the auth effects`() {
        val fakes = Fakes().apply { loggedIn = false; localConfig = localConfig.copy(onboarded = true) }
        val auth = fakes.presentationKoin().get<AuthCoordinator>()
        // The fakes expose their events as a Flow, and the cast reaches the underlying
        // MutableSharedFlow so the test can emit into it.
        val events = fakes.events.events as MutableSharedFlow<Event>
        auth.onEvent(AuthCoordinator.Event.Initialize)
        // Waiting for a subscriber as well as the LoggedOut effect makes sure the emits below
        // reach a collector.
        eventually { auth.effect.replayCache.lastOrNull() == AuthCoordinator.Effect.LoggedOut && events.subscriptionCount.value > 0 }
        // loggedIn flips before the event, so when the coordinator reacts the fakes report a
        // signed-in user. The onboarded flag in the effect comes from the local config set above.
        fakes.loggedIn = true
        runBlocking { events.emit(UserLoggedIn) }
        eventually { auth.effect.replayCache.lastOrNull() == AuthCoordinator.Effect.LoggedIn(onboarded = true) }
        fakes.loggedIn = false
        runBlocking { events.emit(UserLoggedOut) }
        eventually { auth.effect.replayCache.lastOrNull() == AuthCoordinator.Effect.LoggedOut }
        auth.cleanup()
    }

    @Test
    fun `after a sign-in in the window the bubble shows for an onboarded user`() {
        val fakes = Fakes().apply { loggedIn = false; localConfig = localConfig.copy(onboarded = true) }
        val renderer = RecordingRenderer()
        val koin = fakes.presentationKoin(renderer = renderer)
        val manager = koin.get<AppLifecycleManager>()
        val events = fakes.events.events as MutableSharedFlow<Event>
        manager.initialize()
        // signed out, with every observer of the events listening (the config reads have failed)
        eventually {
            koin.get<AuthCoordinator>().effect.replayCache.lastOrNull() == AuthCoordinator.Effect.LoggedOut &&
                events.subscriptionCount.value >= 6
        }
        // Counts the LocalConfigChanged events the fakes have recorded, and before holds the count
        // taken prior to sign-in.
        fun configChanges() = fakes.emitted.count { it == LocalConfigChanged }
        val before = configChanges()
        fakes.loggedIn = true
        // UserLoggedIn is emitted again on every poll until a new config change is recorded, so an
        // emit that arrives before a collector is ready is repeated rather than lost.
        eventually { runBlocking { events.emit(UserLoggedIn) }; configChanges() > before }
        // the fakes' dispatcher only records what the program emits: hand the config change on
        eventually { runBlocking { events.emit(LocalConfigChanged) }; renderer.visible }
        manager.cleanup()
    }

    @Test
    fun `the bubble coordinator follows the platform, with the Compose renderer on Linux`() {
        // Builds the coordinator by hand with the test dispatchers and the default Json and
        // initializes it. It is started on every platform except macOS, and the renderer is
        // returned for inspection.
        fun started(type: PlatformType): RecordingRenderer {
            val renderer = RecordingRenderer()
            DesktopBubbleOverlayCoordinator(platform(type), testContexts, renderer, Json).apply {
                initialize()
                if (type != PlatformType.MacOS) start()
            }
            return renderer
        }
        assertTrue(started(PlatformType.Linux).visible)
        // Windows without its RecordingOverlay.exe falls back to the same renderer
        assertTrue(started(PlatformType.Windows).visible)
        // macOS draws with its helper process and leaves the renderer alone
        assertNull(started(PlatformType.MacOS).listener)
    }

    @Test
    fun `deep links become destinations and unknown hosts are refused`() {
        val S = DeepLink.SCHEME
        // The login callback keeps the whole URI, fragment included, as its argument.
        assertEquals(Destination.Root.Login("$S://login-callback#token=x"), DeeplinkParser.parse("$S://login-callback#token=x"))
        assertEquals(Destination.Main.Settings("System"), DeeplinkParser.parse("$S://settings?category=System"))
        // Without a category, the settings link falls back to Defaults.
        assertEquals(Destination.Main.Settings("Defaults"), DeeplinkParser.parse("$S://settings"))
        assertEquals(Destination.Main.PermissionRecovery, DeeplinkParser.parse("$S://permission-recovery"))
        // session_id is percent-decoded from cs%201 to cs 1, and reason becomes source. For this
        // reason the expected feature is QuotaExceeded.
        assertEquals(
            Destination.Main.Subscription(sessionId = "cs 1", provider = "stripe", source = "MonthlyQuotaExceeded", feature = "QuotaExceeded"),
            DeeplinkParser.parse("$S://subscription?session_id=cs%201&provider=stripe&reason=MonthlyQuotaExceeded"),
        )
        // An unknown host and a string that is not a URI both parse to null.
        assertNull(DeeplinkParser.parse("$S://elsewhere"))
        assertNull(DeeplinkParser.parse("not a uri"))

        val manager = DeeplinkManager()
        // open-app yields no destination, so handleUri returns false. A parsed link returns true
        // and is published as event.
        assertFalse(manager.handleUri("$S://open-app"))
        assertTrue(manager.handleUri("$S://permission-recovery"))
        assertEquals(Destination.Main.PermissionRecovery, manager.event.value)
    }
}
