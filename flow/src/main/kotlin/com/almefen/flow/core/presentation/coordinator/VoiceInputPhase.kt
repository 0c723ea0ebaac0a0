/*
 * Lists the phases of the voice input system, from checking availability through recording and
 * processing, plus the unavailable and error outcomes.
 */
package com.almefen.flow.core.presentation.coordinator

/**
 * Phases for voice input state management
 * Represents the overall state of voice input system
 */
enum class VoiceInputPhase {
    CHECKING, // Checking status
    READY, // Ready for input
    STARTING, // Starting recording
    RECORDING, // Recording actively
    PROCESSING, // Processing input
    UNAVAILABLE, // Voice input unavailable
    ERROR, // Error state
}
