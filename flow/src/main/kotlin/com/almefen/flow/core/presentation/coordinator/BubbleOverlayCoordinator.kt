package com.almefen.flow.core.presentation.coordinator

import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for bubble overlay management
 * Provides contract for bubble overlay operations
 */
interface BubbleOverlayCoordinator {

    /**
     * Flow of bubble events
     */
    val events: SharedFlow<BubbleOverlayEvent>

    /**
     * Start the bubble overlay
     */
    fun start()

    /**
     * Stop the bubble overlay
     */
    fun stop()

    /**
     * Update the bubble state
     */
    fun updateState(state: BubbleOverlayState)

    /**
     * Called when display configuration changes
     */
    fun onDisplayChanged() {}

    fun setBubbleVisibility(visible: Boolean) = if (visible) start() else stop()

    /**
     * Initializes the coordinator.
     */
    fun initialize()

    /**
     * Releases the coordinator's resources.
     */
    fun cleanup()
}
