/*
 * Keeps an onboarding checkpoint in Java user preferences under one key and mirrors it in a
 * StateFlow. The store reads the saved value when it is built, so collectors see it at once.
 * setCheckpoint writes the preference before the flow, and clear stores NONE.
 */
package com.almefen.flow.core.presentation.platform.onboarding

import java.util.prefs.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Remembers where an onboarding test stands, across restarts of the app. */
interface OnboardingCheckpointStore {
    val checkpoint: StateFlow<OnboardingCheckpoint>

    fun fetch()

    fun setCheckpoint(checkpoint: OnboardingCheckpoint)

    fun clear() = setCheckpoint(OnboardingCheckpoint.NONE)
}

/** Keeps the checkpoint in the user's Java preferences. */
class DesktopOnboardingCheckpointStore(
    private val preferences: Preferences = Preferences.userRoot().node("com/almefen/flow"),
) : OnboardingCheckpointStore {
    private val _checkpoint = MutableStateFlow(OnboardingCheckpoint.NONE)
    override val checkpoint: StateFlow<OnboardingCheckpoint> = _checkpoint.asStateFlow()

    init {
        fetch()
    }

    override fun fetch() {
        // With no saved value, the default NONE.value is used, so the flow falls back to NONE.
        _checkpoint.value = OnboardingCheckpoint(preferences.get(KEY, OnboardingCheckpoint.NONE.value))
    }

    override fun setCheckpoint(checkpoint: OnboardingCheckpoint) {
        preferences.put(KEY, checkpoint.value)
        _checkpoint.value = checkpoint
    }

    private companion object {
        const val KEY = "onboarding_checkpoint"
    }
}
