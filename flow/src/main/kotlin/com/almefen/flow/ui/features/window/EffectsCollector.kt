/*
 * Turns effects from the lifecycle manager into desktop reactions: a bring-to-front request raises
 * the platform window, and a received error becomes a tray notification. Any other effect is
 * ignored.
 */
package com.almefen.flow.ui.features.window

import androidx.compose.ui.window.Notification
import androidx.compose.ui.window.TrayState
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.ui.features.error.friendlyMessage
import com.almefen.flow.ui.features.error.friendlyTitle
import kotlinx.coroutines.CoroutineScope

internal class EffectsCollector(
    private val lifecycleManager: AppLifecycleManager,
    private val platformWindowState: PlatformWindowState,
    private val trayState: TrayState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handles effects one at a time, in the order they are emitted, and suspends the caller
        // until collection ends.
        lifecycleManager.effects.collect { effect ->
            when (effect) {
                AppLifecycleManager.Effect.BringToFront -> platformWindowState.bringToFront()
                is AppLifecycleManager.Effect.ErrorReceived -> {
                    // A null friendly title or message becomes an empty string, so the
                    // notification can still be built.
                    val err = effect.error
                    trayState.sendNotification(
                        Notification(
                            title = err.friendlyTitle().orEmpty(),
                            message = err.friendlyMessage().orEmpty()
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
