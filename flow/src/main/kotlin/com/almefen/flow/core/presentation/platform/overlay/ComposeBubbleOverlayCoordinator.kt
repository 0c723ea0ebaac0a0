/*
 * Adapts a BubbleRenderer to the overlay coordinator contract. Renderer callbacks are re-emitted
 * on a shared flow, and lifecycle and state calls pass straight to the renderer. Events appear
 * only after initialize has run.
 */
package com.almefen.flow.core.presentation.platform.overlay

import com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ComposeBubbleOverlayCoordinator(private val renderer: BubbleRenderer) :
    BubbleOverlayCoordinator {

    /**
     * The extra buffer lets tryEmit succeed without suspending while subscribers lag. With no
     * subscribers, events are dropped.
     */
    private val _events = MutableSharedFlow<BubbleOverlayEvent>(
        extraBufferCapacity = 64,
    )

    override val events: SharedFlow<BubbleOverlayEvent> = _events.asSharedFlow()

    override fun initialize() {
        renderer.setOnEvent { event -> _events.tryEmit(event) }
    }

    override fun start() = renderer.showBubble()

    override fun stop() = renderer.removeBubble()

    /**
     * Performs the same removal as stop.
     */
    override fun cleanup() {
        renderer.removeBubble()
    }

    override fun updateState(state: BubbleOverlayState) = renderer.updateState(state)
}
