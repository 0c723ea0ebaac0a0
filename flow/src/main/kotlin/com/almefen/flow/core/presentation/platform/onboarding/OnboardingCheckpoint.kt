/*
 * Wraps an onboarding step name in a value type, and equality compares that string against the
 * predefined checkpoints.
 */
package com.almefen.flow.core.presentation.platform.onboarding

data class OnboardingCheckpoint(val value: String) {
    companion object {
        val NONE = OnboardingCheckpoint("NONE")
        val KEYBOARD_SETTINGS_OPENED = OnboardingCheckpoint("KEYBOARD_SETTINGS_OPENED")
        val FIRST_TEST = OnboardingCheckpoint("FIRST_TEST")
        val QUICK_ACTIONS_TEST = OnboardingCheckpoint("QUICK_ACTIONS_TEST")
    }
}
