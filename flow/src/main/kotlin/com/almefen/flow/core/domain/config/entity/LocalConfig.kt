package com.almefen.flow.core.domain.config.entity

/**
 * Settings kept on this machine for one user ([id] is the user id).
 *
 * @param themeMode null until the user picks one; read as SYSTEM.
 * @param selectedMicrophoneId null for the system default microphone.
 * @param triggerHotkeys empty for the platform's default hotkeys.
 */
data class LocalConfig(
    val id: String,
    val enableTranslation: Boolean = false,
    val liveTranscription: Boolean = false,
    val onboarded: Boolean = false,
    val bubbleEnabled: Boolean = true,
    val themeMode: ThemeMode? = null,
    val selectedMicrophoneId: String? = null,
    val triggerHotkeys: List<String> = emptyList(),
    val aiEnhancement: Boolean = true,
    val smartFormat: Boolean = true,
)
