package com.almefen.flow.ui.features.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.TrayState
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.ui.features.root.RootScreen
import java.awt.Desktop
import java.awt.desktop.AppReopenedEvent
import java.awt.desktop.AppReopenedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/** The main window's state: its size and place, whether it is shown, and the way to the front. */
class PlatformWindowState(val windowState: WindowState) {
    var visible by mutableStateOf(true)
    internal var window: ComposeWindow? = null

    fun bringToFront() {
        visible = true
        windowState.isMinimized = false
        window?.toFront()
    }
}

@Composable
fun rememberPlatformWindowState(windowState: WindowState): PlatformWindowState =
    remember(windowState) { PlatformWindowState(windowState) }

@Composable
fun PlatformWindow(
    title: String,
    state: PlatformWindowState,
    onCloseRequest: () -> Unit,
    content: @Composable FrameWindowScope.() -> Unit,
) {
    Window(onCloseRequest = onCloseRequest, state = state.windowState, title = title) {
        DisposableEffect(window) {
            state.window = window
            onDispose { state.window = null }
        }
        content()
    }
}

/** Shows the window again when the OS reopens the app (a click on its Dock icon). */
class WindowLayoutAppEventListener(private val state: PlatformWindowState) : AppReopenedListener {
    override fun appReopened(e: AppReopenedEvent?) {
        state.visible = true
    }
}

internal suspend fun CoroutineScope.observeLifecycle(lifecycleManager: AppLifecycleManager) =
    LifecycleInitializer(lifecycleManager)(this)

internal suspend fun CoroutineScope.observeWindowTray(
    lifecycleManager: AppLifecycleManager,
    platformWindowState: PlatformWindowState,
    trayState: TrayState,
) = EffectsCollector(lifecycleManager, platformWindowState, trayState)(this)

/** Hands the links the OS opens with this app to the deeplink manager and shows the window for each. */
internal suspend fun observeDeeplinks(deeplinkManager: DeeplinkManager, platformWindowState: PlatformWindowState) {
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_URI)) {
        Desktop.getDesktop().setOpenURIHandler { deeplinkManager.handleUri(it.uri.toString()) }
    }
    deeplinkManager.event.filterNotNull().collect { platformWindowState.bringToFront() }
}

internal suspend fun exitLifecycle(lifecycleManager: AppLifecycleManager) = LifecycleCleanup(lifecycleManager)()

/** The window's content: the root navigation, which starts on the splash and holds onboarding. */
@Composable
fun OnboardingContainer() {
    RootScreen()
}
