/*
 * Keeps the bubble overlay's visibility and state in Compose state, so calls through the
 * BubbleRenderer interface recompose Render. Render draws the overlay only while it is shown and
 * forwards its events to the listener set most recently.
 */
package com.almefen.flow.ui.features.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer

import org.koin.core.annotation.Single

@Single(binds = [BubbleRenderer::class])
class ComposeBubbleRenderer() : BubbleRenderer {

    private val visible = mutableStateOf(false)
    private val state = mutableStateOf(BubbleOverlayState())
    /**
     * Stays null until setOnEvent is called, and events raised before then are dropped.
     */
    private var onEvent: ((BubbleOverlayEvent) -> Unit)? = null

    override fun setOnEvent(onEvent: (BubbleOverlayEvent) -> Unit) {
        this.onEvent = onEvent
    }

    override fun updateState(newState: BubbleOverlayState) {
        state.value = newState
    }

    override fun showBubble() {
        visible.value = true
    }

    override fun removeBubble() {
        visible.value = false
    }

    @Composable
    fun Render() {
        // Reading visible.value here makes Render recompose when showBubble or removeBubble
        // changes it.
        if (!visible.value) return
        BubbleOverlayContent(
            state = state.value,
            onEvent = { onEvent?.invoke(it) },
        )
    }
}
