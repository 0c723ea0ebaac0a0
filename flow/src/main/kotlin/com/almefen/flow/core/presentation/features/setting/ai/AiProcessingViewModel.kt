/*
 * Holds the dictation-processing switches and the translation target language for the AI settings
 * page. Toggles go through save, which writes one config field, turns a failure into a ShowMessage
 * effect and then reloads both configs. Dialog visibility is local state only. Loads happen on
 * InitializeState, on LanguagesChanged and on each LocalConfigChanged from the dispatcher, and a
 * failed read keeps the fields already shown.
 */
package com.almefen.flow.core.presentation.features.setting.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The defaults show until the first load. showLanguagePickerDialog is not saved to either config.
 */
data class AiProcessingState(
    val enableTranslation: Boolean = false,
    val translationTargetLanguage: Language? = null,
    val liveTranscription: Boolean = false,
    val smartFormat: Boolean = true,
    val aiEnhancement: Boolean = true,
    val showLanguagePickerDialog: Boolean = false,
)

interface AiProcessingContract {
    sealed interface Action {
        /**
         * The Unit payload carries nothing: the action only triggers a load.
         */
        data class InitializeState(val unit: Unit) : Action
    }
}

sealed interface AiProcessingEvent {
    data object ToggleTranslation : AiProcessingEvent
    data object ShowLanguageDialog : AiProcessingEvent
    data object HideLanguageDialog : AiProcessingEvent
    data class ChangeTranslationTargetLanguage(val language: Language) : AiProcessingEvent
    data object ToggleLiveTranscription : AiProcessingEvent
    data object ToggleSmartFormat : AiProcessingEvent
    data object ToggleAiEnhancement : AiProcessingEvent
    /**
     * This only reloads both configs and saves nothing.
     */
    data object LanguagesChanged : AiProcessingEvent
}

sealed interface AiProcessingEffect {
    /**
     * Carries the message of the error from a failed save.
     */
    data class ShowMessage(val message: String) : AiProcessingEffect
}

/**
 * Translation, live transcription, smart format and AI enhancement are stored in the local config
 * and the target language in the user config. A change made elsewhere (the bubble's quick actions) is
 * read again on its LocalConfigChanged.
 */
class AiProcessingViewModel(
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val updateUserConfigUseCase: UpdateUserConfigUseCase,
    eventDispatcher: EventDispatcher,
) : ViewModel() {
    private val _state = MutableStateFlow(AiProcessingState())
    val state: StateFlow<AiProcessingState> = _state.asStateFlow()
    /**
     * A buffered channel holds messages until the screen collects them. Each message goes to one
     * collector only, unlike a shared flow.
     */
    private val _effect = Channel<AiProcessingEffect>(Channel.BUFFERED)
    val effect: Flow<AiProcessingEffect> = _effect.receiveAsFlow()

    init {
        // Runs for the ViewModel's lifetime, so a switch changed outside this screen is shown here
        // too.
        viewModelScope.launch { eventDispatcher.events.filterIsInstance<LocalConfigChanged>().collect { load() } }
    }

    fun setAction(action: AiProcessingContract.Action) {
        when (action) {
            is AiProcessingContract.Action.InitializeState -> viewModelScope.launch { load() }
        }
    }

    /**
     * Same as sending ToggleAiEnhancement.
     */
    fun toggleProcessing() = onEvent(AiProcessingEvent.ToggleAiEnhancement)

    fun onEvent(event: AiProcessingEvent) {
        when (event) {
            // Dialog flags change the state directly, with no save and no load.
            AiProcessingEvent.ShowLanguageDialog -> _state.update { it.copy(showLanguagePickerDialog = true) }
            AiProcessingEvent.HideLanguageDialog -> _state.update { it.copy(showLanguagePickerDialog = false) }
            AiProcessingEvent.ToggleSmartFormat -> save { updateLocalConfigUseCase { it.copy(smartFormat = !it.smartFormat) } }
            // The transcript handler reads this flag at each dictation start, so the change
            // applies from the next dictation on.
            AiProcessingEvent.ToggleAiEnhancement -> save { updateLocalConfigUseCase { it.copy(aiEnhancement = !it.aiEnhancement) } }
            AiProcessingEvent.LanguagesChanged -> viewModelScope.launch { load() }
            AiProcessingEvent.ToggleTranslation -> save { updateLocalConfigUseCase { it.copy(enableTranslation = !it.enableTranslation) } }
            // Live transcription is also read at dictation start. A dictation already running
            // keeps its old setting.
            AiProcessingEvent.ToggleLiveTranscription -> save { updateLocalConfigUseCase { it.copy(liveTranscription = !it.liveTranscription) } }
            is AiProcessingEvent.ChangeTranslationTargetLanguage -> {
                // The dialog closes before the save finishes, whether or not the save succeeds.
                _state.update { it.copy(showLanguagePickerDialog = false) }
                save { updateUserConfigUseCase { it.copy(translationTargetLanguage = event.language) } }
            }
        }
    }

    /**
     * Each call launches its own coroutine, so quick successive saves may overlap. Each negation
     * reads the stored value inside the update.
     */
    private fun save(update: suspend () -> Result<Unit>) {
        viewModelScope.launch {
            val result = update()
            // The message is shown, and the reload still runs, which returns the switch to the
            // stored value.
            if (result is Result.Failure) _effect.send(AiProcessingEffect.ShowMessage(result.error.message))
            load()
        }
    }

    /**
     * Reads the local config, then the user config. A null result leaves that config's fields as
     * they were.
     */
    private suspend fun load() {
        val local = getLocalConfigUseCase().getOrNull()
        val user = getUserConfigUseCase().getOrNull()
        _state.update { state ->
            state.copy(
                enableTranslation = local?.enableTranslation ?: state.enableTranslation,
                liveTranscription = local?.liveTranscription ?: state.liveTranscription,
                smartFormat = local?.smartFormat ?: state.smartFormat,
                aiEnhancement = local?.aiEnhancement ?: state.aiEnhancement,
                translationTargetLanguage = user?.translationTargetLanguage ?: state.translationTargetLanguage,
            )
        }
    }
}
