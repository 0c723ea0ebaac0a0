/*
 * Chooses a platform-specific bubble overlay coordinator from the reported platform type and
 * forwards every lifecycle call, state update and event subscription to it. The choice is made
 * lazily, so nothing is built until a member is first used. Windows gets the renderer-backed
 * coordinator and macOS the helper-process one. Any other platform (Linux) gets the Compose renderer one.
 */
package com.almefen.flow.core.presentation.platform.overlay

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single instance bound to the coordinator interface.
 */
@Single(binds = [BubbleOverlayCoordinator::class])
class DesktopBubbleOverlayCoordinator(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val bubbleRenderer: BubbleRenderer,
    private val json: Json,
) : BubbleOverlayCoordinator {

    /**
     * Reading events also triggers the lazy selection, just as the methods do.
     */
    override val events: SharedFlow<BubbleOverlayEvent>
        get() = coordinator.events

    private val coordinator: BubbleOverlayCoordinator by lazy {
        when (platformProvider.platformType) {
            PlatformType.Windows ->
                WindowsBubbleOverlayCoordinator(coroutineContextProvider, bubbleRenderer, json)
            PlatformType.MacOS -> MacOSBubbleOverlayCoordinator(coroutineContextProvider, json)
            else -> ComposeBubbleOverlayCoordinator(bubbleRenderer)
        }
    }

    override fun initialize() = coordinator.initialize()

    override fun start() = coordinator.start()

    override fun stop() = coordinator.stop()

    override fun cleanup() = coordinator.cleanup()

    override fun updateState(state: BubbleOverlayState) = coordinator.updateState(state)
}
