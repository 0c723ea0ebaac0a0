package com.almefen.flow.core.presentation.features.bubble

/**
 * Renderer contract for the bubble overlay.
 *
 * Defines the mechanics for displaying and interacting
 * with the floating bubble overlay.
 */
interface BubbleRenderer {
    /**
     * Set the callback to be invoked when a bubble event occurs.
     */
    fun setOnEvent(onEvent: (BubbleOverlayEvent) -> Unit)

    /**
     * Update the visual state of the bubble.
     */
    fun updateState(newState: BubbleOverlayState)

    /**
     * Display the bubble on screen.
     */
    fun showBubble()

    /**
     * Remove the bubble from screen.
     */
    fun removeBubble()
}
