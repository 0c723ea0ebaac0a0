/*
 * Exposes the lifecycle manager's cleanup as a suspend function value that callers can invoke for
 * teardown.
 */
package com.almefen.flow.ui.features.window

import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager

internal class LifecycleCleanup(
    private val lifecycleManager: AppLifecycleManager
) : suspend () -> Unit {
    override suspend fun invoke() {
        lifecycleManager.cleanup()
    }
}
