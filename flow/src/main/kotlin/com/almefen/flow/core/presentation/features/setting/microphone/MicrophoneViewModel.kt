/*
 * Backs the microphone picker: the devices on offer, the one currently selected, and a draft
 * choice made in the dialog. ShowDialog seeds the draft from the selection and reloads the
 * devices, SelectMicrophone changes only the draft, and SaveSelection stores the draft's id in the
 * local config, closes the dialog and reloads. The device list and the selection are set only by
 * load.
 */
package com.almefen.flow.core.presentation.features.setting.microphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase
import com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface MicrophoneEvent {
    data object LoadMicrophones : MicrophoneEvent
    data object ShowDialog : MicrophoneEvent
    data object HideDialog : MicrophoneEvent
    data object SaveSelection : MicrophoneEvent
    data class SelectMicrophone(val microphone: Microphone) : MicrophoneEvent
}

data class MicrophoneState(
    val selectedMicrophone: Microphone? = null,
    val showDialog: Boolean = false,
    val availableMicrophones: List<Microphone> = emptyList(),
    val temporarySelection: Microphone? = null,
)

/** Chooses the capture device; the choice is stored in the local config. */
class MicrophoneViewModel(
    private val getAvailableMicrophonesUseCase: GetAvailableMicrophonesUseCase,
    private val getSelectedMicrophoneUseCase: GetSelectedMicrophoneUseCase,
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(MicrophoneState())
    val state: StateFlow<MicrophoneState> = _state.asStateFlow()

    fun onEvent(event: MicrophoneEvent) {
        when (event) {
            MicrophoneEvent.LoadMicrophones -> viewModelScope.launch { load() }
            MicrophoneEvent.ShowDialog -> {
                _state.update { it.copy(showDialog = true, temporarySelection = it.selectedMicrophone) }
                // The draft is taken before this reload finishes, so it holds the selection known
                // before the dialog opened while the list refreshes.
                viewModelScope.launch { load() }
            }
            MicrophoneEvent.HideDialog -> _state.update { it.copy(showDialog = false) }
            is MicrophoneEvent.SelectMicrophone -> _state.update { it.copy(temporarySelection = event.microphone) }
            MicrophoneEvent.SaveSelection -> viewModelScope.launch {
                // When there is no draft, saving does nothing and the dialog stays open.
                val selection = _state.value.temporarySelection ?: return@launch
                // The result is not checked; the dialog closes either way, and the reload shows
                // whichever microphone the use case then reports.
                updateLocalConfigUseCase { it.copy(selectedMicrophoneId = selection.id) }
                _state.update { it.copy(showDialog = false) }
                load()
            }
        }
    }

    private suspend fun load() {
        val available = getAvailableMicrophonesUseCase().getOrNull().orEmpty()
        // A failed lookup sets the selection to null, replacing the previous one, and a failed
        // device query empties the list.
        val selected = getSelectedMicrophoneUseCase().getOrNull()
        _state.update { it.copy(availableMicrophones = available, selectedMicrophone = selected) }
    }
}
