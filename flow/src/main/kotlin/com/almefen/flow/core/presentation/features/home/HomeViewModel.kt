/*
 * Backs the home screen with one HomeState flow. Initialize launches three coroutines in
 * viewModelScope: a one-shot read of the hold hotkeys and the bubble setting, a stream of
 * transcription stats, and the coordinator's recording flag. Each writes only its own fields
 * through update, so their order does not matter. isLoading turns false when the one-shot read or
 * the first stats arrive, whichever comes first.
 */
package com.almefen.flow.core.presentation.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.audio.usecase.ObserveTranscriptionStatsUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface HomeEvent {
    data object Initialize : HomeEvent
}

/** Home: the user's dictation stats, the hold hotkey and whether a recording runs. */
class HomeViewModel(
    private val observeTranscriptionStatsUseCase: ObserveTranscriptionStatsUseCase,
    private val getTriggerHotkeysUseCase: GetTriggerHotkeysUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val keyNameResolver: KeyNameResolver,
    private val transcriptCoordinator: TranscriptCoordinator,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    fun onEvent(event: HomeEvent) {
        when (event) {
            HomeEvent.Initialize -> initialize()
        }
    }

    private fun initialize() {
        viewModelScope.launch {
            // A failed hotkey lookup shows no keys rather than an error; each key is shown by its
            // display name.
            val holdKeys = getTriggerHotkeysUseCase().getOrNull().orEmpty().map(keyNameResolver::displayName)
            // Only an explicit false hides the bubble; a failed config read leaves it shown.
            val bubbleHidden = getLocalConfigUseCase().getOrNull()?.bubbleEnabled == false
            _state.update { it.copy(holdKeys = holdKeys, isBubbleHidden = bubbleHidden, isLoading = false) }
        }
        viewModelScope.launch {
            observeTranscriptionStatsUseCase().collect { stats -> _state.update { it.copy(stats = stats, isLoading = false) } }
        }
        viewModelScope.launch {
            transcriptCoordinator.state.collect { transcript -> _state.update { it.copy(isRecording = transcript.isRecording) } }
        }
    }
}
