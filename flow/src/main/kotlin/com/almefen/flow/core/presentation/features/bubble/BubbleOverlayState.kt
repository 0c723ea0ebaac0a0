/*
 * Data exchanged with the recording bubble overlay: the serializable state it draws, with its
 * quick-action toggles, and the events the overlay sends back.
 */
package com.almefen.flow.core.presentation.features.bubble

import kotlinx.serialization.Serializable

/** What the recording bubble shows; sent as JSON to the native overlay helpers. */
@Serializable
data class BubbleOverlayState(
    val isRecording: Boolean = false,
    val amplitude: Float = 0f,
    val isProcessing: Boolean = false,
    val quickActions: List<BubbleQuickActionState> = emptyList(),
    val disableRecording: Boolean = false,
    val showInstructionText: Boolean = false,
)

@Serializable
data class BubbleQuickActionState(val id: BubbleQuickActionId, val enabled: Boolean)

@Serializable
enum class BubbleQuickActionId { LIVE_TRANSCRIPTION, REALTIME_TRANSLATION }

/**
 * Only ToggleQuickAction carries data: which of the two quick actions to flip.
 */
sealed interface BubbleOverlayEvent {
    data object HandleTap : BubbleOverlayEvent
    data object Dismiss : BubbleOverlayEvent
    data object CancelRecording : BubbleOverlayEvent
    data object OpenSettings : BubbleOverlayEvent
    data class ToggleQuickAction(val action: BubbleQuickActionId) : BubbleOverlayEvent
}
