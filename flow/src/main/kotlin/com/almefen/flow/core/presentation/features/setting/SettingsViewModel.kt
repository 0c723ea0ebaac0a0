/*
 * Backs the general settings page. Each event changes one field in the user or local config or
 * clears the history, and every event ends by reloading both configs into a single state flow. A
 * failure is reported and the state is still reloaded, so switches show the stored values.
 * InitializeState does the first load, and a collector started in init reloads on each
 * LocalConfigChanged from the dispatcher.
 */
package com.almefen.flow.core.presentation.features.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.audio.usecase.ClearTranscriptionPagedUsecase
import com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase
import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

interface SettingsContract {
    /**
     * The defaults show until the first load. loading is set only while the history is being
     * deleted.
     */
    data class State(
        val appVersion: String = "",
        val loading: Boolean = false,
        val privacyMode: Boolean = false,
        val interactionSounds: Boolean = false,
        val bubbleEnabled: Boolean = true,
        val themeMode: ThemeMode = ThemeMode.SYSTEM,
    )

    sealed interface Action {
        /**
         * The Unit payload carries nothing: the action only triggers a load.
         */
        data class InitializeState(val unit: Unit) : Action
    }
}

sealed interface SettingsEvent {
    data object TogglePrivacyMode : SettingsEvent
    data object DeleteHistory : SettingsEvent
    data object ToggleInteractionSounds : SettingsEvent
    data object ToggleBubble : SettingsEvent
    data class ChangeThemeMode(val themeMode: ThemeMode) : SettingsEvent
}

/**
 * The settings pages' switches, each stored in the user or the local config; a local change made
 * elsewhere (the bubble window's close) is read again on its LocalConfigChanged.
 */
class SettingsViewModel(
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val updateUserConfigUseCase: UpdateUserConfigUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
    private val clearHistoryUseCase: ClearHistoryUseCase,
    private val clearTranscriptionPagedUsecase: ClearTranscriptionPagedUsecase,
    private val errorReporter: ErrorReporter,
    eventDispatcher: EventDispatcher,
) : ViewModel() {
    /**
     * The version is computed once, when the companion is first used.
     */
    private val _state = MutableStateFlow(SettingsContract.State(appVersion = APP_VERSION))
    val state: StateFlow<SettingsContract.State> = _state.asStateFlow()

    init {
        // Runs for the ViewModel's lifetime, so config changes made outside this screen also reach
        // the switches.
        viewModelScope.launch { eventDispatcher.events.filterIsInstance<LocalConfigChanged>().collect { load() } }
    }

    fun setAction(action: SettingsContract.Action) {
        when (action) {
            is SettingsContract.Action.InitializeState -> viewModelScope.launch { load() }
        }
    }

    fun onEvent(event: SettingsEvent) {
        viewModelScope.launch {
            val result = when (event) {
                // Each toggle negates the stored value inside the update lambda, not the one
                // shown, so a stale screen still flips what is stored.
                SettingsEvent.TogglePrivacyMode -> updateUserConfigUseCase { it.copy(privacyMode = !it.privacyMode) }
                SettingsEvent.ToggleInteractionSounds -> updateUserConfigUseCase { it.copy(interactionSounds = !it.interactionSounds) }
                SettingsEvent.ToggleBubble -> updateLocalConfigUseCase { it.copy(bubbleEnabled = !it.bubbleEnabled) }
                is SettingsEvent.ChangeThemeMode -> updateLocalConfigUseCase { it.copy(themeMode = event.themeMode) }
                SettingsEvent.DeleteHistory -> {
                    _state.update { it.copy(loading = true) }
                    // The history list pages anew when it is next shown.
                    clearHistoryUseCase().also { clearTranscriptionPagedUsecase() }
                }
            }
            // After a reported failure, execution still falls through to load, which also clears
            // loading.
            if (result is Result.Failure) errorReporter.report(result.error)
            load()
        }
    }

    /**
     * Reads the user config, then the local config. A failed read keeps the current values for
     * that config's fields instead of resetting them.
     */
    private suspend fun load() {
        val userConfig = getUserConfigUseCase().getOrNull()
        val localConfig = getLocalConfigUseCase().getOrNull()
        _state.update { state ->
            state.copy(
                loading = false,
                privacyMode = userConfig?.privacyMode ?: state.privacyMode,
                interactionSounds = userConfig?.interactionSounds ?: state.interactionSounds,
                bubbleEnabled = localConfig?.bubbleEnabled ?: state.bubbleEnabled,
                themeMode = localConfig?.themeMode ?: state.themeMode,
            )
        }
    }

    private companion object {
        /**
         * implementationVersion comes from the jar manifest. When it is absent, for example when
         * running from unpackaged classes, 1.0.0 is shown.
         */
        val APP_VERSION: String = SettingsViewModel::class.java.`package`?.implementationVersion ?: "1.0.0"
    }
}
