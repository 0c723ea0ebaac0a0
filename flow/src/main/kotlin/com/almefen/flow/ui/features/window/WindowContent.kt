/*
 * Builds the desktop application's main window, system tray and global overlay. WindowContent
 * obtains its collaborators through Koin, remembers a centered 1200x800 window state, and
 * publishes it through LocalWindowState. Inside that provider it wraps the state in a platform
 * state holder and launches the lifecycle, tray and deeplink observers once each. WindowLayout
 * then registers the reopen listener, the exit hooks and the tray. It shows the window only while
 * it is visible and a theme is known, but always renders the overlay. ObserveWindowForeground
 * reports each focus change of the window to an observer.
 */
package com.almefen.flow.ui.features.window

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Tray
import androidx.compose.ui.window.TrayState
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberTrayState
import androidx.compose.ui.window.rememberWindowState
import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver
import com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.tray_icon
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

// --- Core Window Container ---

val LocalWindowState: ProvidableCompositionLocal<WindowState> = compositionLocalOf {
    // Reading this local outside WindowContent's provider throws, so every consumer must be
    // composed beneath it.
    error("No WindowState provided")
}

/**
 * The primary entry point for the application's windowing system.
 */
@Composable
fun ApplicationScope.WindowContent() {
    val lifecycleManager = koinInject<AppLifecycleManager>()
    val bubbleRenderer = koinInject<ComposeBubbleRenderer>()
    val themeCoordinator = koinInject<ThemeCoordinator>()
    val deeplinkManager = koinInject<DeeplinkManager>()
    // WindowLayout treats a null value here as a theme not yet known and holds back the window
    // until a value arrives.
    val themeState by themeCoordinator.theme.collectAsState()
    val trayState: TrayState = rememberTrayState()

    // Remembered so that the user's moves and resizes survive recomposition instead of resetting
    // to the centered default.
    val windowState = rememberWindowState(
        position = WindowPosition(Alignment.Center),
        size = DpSize(1200.dp, 800.dp),
    )

    CompositionLocalProvider(
        LocalWindowState provides windowState
    ) {
        // 1. Decorated State Holder
        val platformWindowState = rememberPlatformWindowState(windowState)

        // 2. Lifecycle & Event Observers
        LaunchedEffect(Unit) { observeLifecycle(lifecycleManager) }
        // Each observer gets its own coroutine, so one that suspends indefinitely does not stop
        // the others. The Unit key means each starts once and is not restarted on recomposition.
        LaunchedEffect(Unit) { observeWindowTray(lifecycleManager, platformWindowState, trayState) }
        LaunchedEffect(Unit) { observeDeeplinks(deeplinkManager, platformWindowState) }

        // 3. Window Layout
        WindowLayout(
            state = platformWindowState,
            themeMode = themeState,
            trayState = trayState,
            onExitApplication = { exitLifecycle(lifecycleManager) },
            content = { OnboardingContainer() },
            overlayContent = { bubbleRenderer.Render() }
        )
    }
}

@Composable
fun ApplicationScope.WindowLayout(
    state: PlatformWindowState,
    themeMode: ThemeMode?,
    trayState: TrayState,
    onExitApplication: suspend () -> Unit,
    content: @Composable () -> Unit,
    overlayContent: @Composable () -> Unit
) {
    // 1. macOS Native App Delegate Integration
    LaunchedEffect(Unit) {
        // getDesktop throws on platforms without Desktop support, and the action check keeps
        // addAppEventListener from being called where reopen events are unavailable.
        if (java.awt.Desktop.isDesktopSupported()) {
            val desktop = java.awt.Desktop.getDesktop()
            if (desktop.isSupported(java.awt.Desktop.Action.APP_EVENT_REOPENED)) {
                desktop.addAppEventListener(WindowLayoutAppEventListener(state))
            }
        }
    }

    // 2. Graceful Shutdown Hooks
    DisposableEffect(Unit) {
        // Runs when the layout leaves composition; runBlocking holds the calling thread until the
        // suspend exit callback finishes.
        onDispose {
            runBlocking { onExitApplication() }
        }
    }

    LaunchedEffect(Unit) {
        // Covers JVM termination paths that never dispose the composition, running the same exit
        // callback on the hook's own thread.
        Runtime.getRuntime().addShutdownHook(Thread {
            runBlocking { onExitApplication() }
        })
    }

    // 3. System Tray Management
    Tray(
        icon = painterResource(Res.drawable.tray_icon),
        state = trayState,
        tooltip = "Oravo",
        onAction = { state.visible = true },
        menu = {
            Item("Show Window", onClick = { state.visible = true })
            Separator()
            Item("Quit", onClick = this@WindowLayout::exitApplication)
        }
    )

    // 4. Primary Window Container
    if (state.visible && themeMode != null) {
        // Closing only hides the window. The tray click or Show Window sets visible back to true,
        // and only Quit ends the application.
        PlatformWindow(
            title = "Oravo - Your Voice Keyboard",
            state = state,
            onCloseRequest = { state.visible = false }
        ) {
            // Native Handshake: Signal to OS when app regains foreground
            ObserveWindowForeground()
            
            // For example, SYSTEM with the operating system in dark mode yields true, while DARK
            // and LIGHT ignore the OS setting.
            AppTheme(isDarkTheme = when (themeMode) {
                ThemeMode.DARK -> true
                ThemeMode.LIGHT -> false
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
            }) {
                content()
            }
        }
    }

    // 5. Global Overlays
    overlayContent()
}

/**
 * Observes window focus/foreground state and signals the underlying platform.
 */
@Composable
fun ObserveWindowForeground(
    observer: AppForegroundObserver = koinInject()
) {
    val windowInfo = LocalWindowInfo.current

    // Keyed on focus, so the effect restarts on every gain or loss and sends exactly one matching
    // notification per change.
    LaunchedEffect(windowInfo.isWindowFocused) {
        if (windowInfo.isWindowFocused) {
            observer.notifyForeground()
        } else {
            observer.notifyBackground()
        }
    }
}
