/*
 * Describes onboarding as immutable data. A state holds section states, and each one wraps a
 * section whose steps carry an ordered list of conversation blocks. Each section state also
 * carries its own progress flags and an optional permission-flow state. Blocks form a closed set
 * of bubbles, guides, a text prompt and a language picker, each keyed by a string id. Every change
 * is made by copying, and the current section is found by its index in the list.
 */
package com.almefen.flow.core.presentation.features.onboarding

import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.chat.MessageImage
import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowState

enum class BubbleSpeaker { APP, USER }

enum class BubbleTone { Default, Success, Error }

enum class AnimatedPermissionGuideType { IosKeyboard }

enum class OnboardingSectionStepKind { LANGUAGE, HOTKEY_TEST, KEYBOARD_ACTIVATION }

/** One piece of an onboarding step's conversation. */
sealed interface OnboardingBlock {
    /**
     * Identifies a block within its list. The ids built by the sections manager join the section
     * id and a suffix, such as "language-intro".
     */
    val id: String

    data class Bubble(
        override val id: String,
        val speaker: BubbleSpeaker,
        val text: String,
        val icon: MessageIcon? = null,
        val tone: BubbleTone = BubbleTone.Default,
        val hotkeys: List<String> = emptyList(),
        val image: MessageImage? = null,
    ) : OnboardingBlock

    data class PermissionGuide(override val id: String, val guideType: AnimatedPermissionGuideType) : OnboardingBlock

    data class IosKeyboardSwitcherGuide(override val id: String) : OnboardingBlock

    data class TextFieldPrompt(override val id: String, val placeholder: String, val helperText: String) : OnboardingBlock

    data class LanguagePicker(
        override val id: String,
        val autoDetectEnabled: Boolean,
        val selectedLanguageCode: String?,
    ) : OnboardingBlock
}

data class OnboardingSectionStep(
    val id: String,
    val kind: OnboardingSectionStepKind,
    val title: String? = null,
    val blocks: List<OnboardingBlock> = emptyList(),
)

data class OnboardingSection(val id: String, val title: String, val steps: List<OnboardingSectionStep>)

data class OnboardingSectionState(
    val section: OnboardingSection,
    val currentStepIndex: Int = 0,
    val isAwaitingContinue: Boolean = false,
    val permissionState: PermissionFlowState? = null,
)

data class OnboardingState(
    val sections: List<OnboardingSectionState> = emptyList(),
    val currentSectionIndex: Int = 0,
    val isCompleted: Boolean = false,
) {
    /**
     * Null when the index falls outside the list, for example on the default empty state, or with
     * an index of 2 and only two sections.
     */
    val currentSection: OnboardingSectionState? get() = sections.getOrNull(currentSectionIndex)
    /**
     * Falls back to 0 when there is no current section, so callers get a usable index even before
     * sections are loaded.
     */
    val currentStepIndex: Int get() = currentSection?.currentStepIndex ?: 0

    /**
     * Returns the first section whose id matches. If ids repeat, the later sections are never
     * returned.
     */
    fun sectionState(id: String): OnboardingSectionState? = sections.firstOrNull { it.section.id == id }
}
