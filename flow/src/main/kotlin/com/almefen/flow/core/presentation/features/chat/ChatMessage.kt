/*
 * Building blocks of the onboarding chat: who speaks, an optional icon, hotkeys or screenshot
 * step, and success and error flags.
 */
package com.almefen.flow.core.presentation.features.chat

enum class MessageType { APP, USER }

enum class MessageIcon { MIC, SETTINGS, ZAP, CHECK }

enum class MessageImage {
    ACCESSIBILITY_GOOGLE_STEP_1,
    ACCESSIBILITY_GOOGLE_STEP_2,
    ACCESSIBILITY_GOOGLE_STEP_3,
    ACCESSIBILITY_XIAOMI_STEP_1,
    ACCESSIBILITY_XIAOMI_STEP_2,
    ACCESSIBILITY_XIAOMI_STEP_3,
    DISPLAY_OVER_APPS_GOOGLE_STEP_1,
    DISPLAY_OVER_APPS_XIAOMI_STEP_1,
    AUTOSTART_XIAOMI_STEP_1,
}

/** One chat bubble of the onboarding and permission conversations. */
data class ChatMessage(
    val type: MessageType,
    val text: String,
    val icon: MessageIcon? = null,
    val success: Boolean = false,
    val error: Boolean = false,
    val hotkeys: List<String> = emptyList(),
    val image: MessageImage? = null,
) {
    /**
     * Only a user message with the mic icon counts as recording; text and flags play no part.
     */
    fun isRecording(): Boolean = icon == MessageIcon.MIC && type == MessageType.USER
}
