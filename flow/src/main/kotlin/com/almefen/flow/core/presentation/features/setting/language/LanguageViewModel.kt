/*
 * Backs the dictation language settings: the offered languages, the saved selection and
 * auto-detect flag, and a draft of both that the dialog edits. ShowDialog copies the saved values
 * into the draft, the toggle events change only the draft, and SaveSelection writes the draft into
 * the user config, closes the dialog and reloads. Only load sets the saved fields, so they reflect
 * whatever the config returned last. After a successful save a Unit is sent on effect.
 */
package com.almefen.flow.core.presentation.features.setting.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface LanguageEvent {
    data object LoadLanguages : LanguageEvent
    data object ShowDialog : LanguageEvent
    data object HideDialog : LanguageEvent
    data object SaveSelection : LanguageEvent
    data class ToggleLanguageSelection(val language: Language) : LanguageEvent
    data class ToggleAutoDetect(val enabled: Boolean) : LanguageEvent
}

data class LanguageState(
    val allLanguages: List<Language> = emptyList(),
    val selectedLanguages: List<Language> = emptyList(),
    val autoDetectEnabled: Boolean = false,
    val showDialog: Boolean = false,
    val temporarySelection: List<Language> = emptyList(),
    val temporaryAutoDetect: Boolean = false,
)

/** The languages spoken while dictating, stored in the user config; saving emits a LanguagesChanged effect. */
class LanguageViewModel(
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val updateUserConfigUseCase: UpdateUserConfigUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(LanguageState())
    val state: StateFlow<LanguageState> = _state.asStateFlow()
    /**
     * A buffered channel keeps effects sent while nothing collects, and receiveAsFlow hands each
     * one to a single collector, so each is consumed once.
     */
    private val _effect = Channel<Unit>(Channel.BUFFERED)
    val effect: Flow<Unit> = _effect.receiveAsFlow()

    fun onEvent(event: LanguageEvent) {
        when (event) {
            LanguageEvent.LoadLanguages -> viewModelScope.launch { load() }
            LanguageEvent.ShowDialog -> _state.update {
                it.copy(showDialog = true, temporarySelection = it.selectedLanguages, temporaryAutoDetect = it.autoDetectEnabled)
            }
            LanguageEvent.HideDialog -> _state.update { it.copy(showDialog = false) }
            is LanguageEvent.ToggleAutoDetect -> _state.update { it.copy(temporaryAutoDetect = event.enabled) }
            is LanguageEvent.ToggleLanguageSelection -> _state.update {
                val selection = it.temporarySelection
                // Toggling works by membership: with a draft of [en], toggling fr gives [en, fr],
                // and toggling en after that gives [fr].
                it.copy(temporarySelection = if (event.language in selection) selection - event.language else selection + event.language)
            }
            LanguageEvent.SaveSelection -> viewModelScope.launch {
                // The draft is read once here, so edits that arrive after this point are not part
                // of this save.
                val state = _state.value
                val result = updateUserConfigUseCase {
                    it.copy(languages = state.temporarySelection, autoDetect = state.temporaryAutoDetect)
                }
                // The dialog closes even when the update failed, and the reload below then resets
                // the saved fields to what the config holds.
                _state.update { it.copy(showDialog = false) }
                load()
                // This is sent after the reload, so a collector reacting to it already sees the
                // refreshed state.
                if (result is Result.Success) _effect.send(Unit)
            }
        }
    }

    private suspend fun load() {
        // A failed language lookup yields an empty list, which replaces any list shown before.
        val languages = getLanguagesUseCase().getOrNull().orEmpty()
        val config = getUserConfigUseCase().getOrNull()
        // If the config cannot be read, the previous selection and auto-detect flag are kept
        // instead of being cleared.
        _state.update {
            it.copy(
                allLanguages = languages,
                selectedLanguages = config?.languages ?: it.selectedLanguages,
                autoDetectEnabled = config?.autoDetect ?: it.autoDetectEnabled,
            )
        }
    }
}
