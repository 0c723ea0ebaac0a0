/*
 * Exposes the lifecycle manager's initialize call as a suspend function value that takes a
 * coroutine scope, matching the collector's shape.
 */
package com.almefen.flow.ui.features.window

import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import kotlinx.coroutines.CoroutineScope

internal class LifecycleInitializer(
    private val lifecycleManager: AppLifecycleManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleManager.initialize()
    }
}
