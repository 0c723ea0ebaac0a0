/*
 * State and callbacks between the keyboard runtime and its host: the host gets each whole
 * KeyboardRuntimeState through onStateChanged and text to type through insertText.
 */
package com.almefen.flow.core.presentation.coordinator

import com.almefen.flow.core.domain.values.AppError

/** What the keyboard extension host shows: the voice input phase and the quick actions. */
data class KeyboardRuntimeState(
    val phase: VoiceInputPhase = VoiceInputPhase.CHECKING,
    val isLoggedIn: Boolean = false,
    val hasMissingPermissions: Boolean = false,
    val error: AppError? = null,
    val isRecording: Boolean = false,
    val amplitude: Float = 0f,
    val isProcessing: Boolean = false,
    val liveTranscriptionActive: Boolean = false,
    val realtimeTranslationActive: Boolean = false,
    val showSettingsQuickAction: Boolean = false,
    val showOnboardingTest: Boolean = false,
)

interface KeyboardRuntimeObserver {
    fun onStateChanged(state: KeyboardRuntimeState)

    /**
     * Asks the host to put this text into its input.
     */
    fun insertText(text: String)
}
