/*
 * Lets the user record a new dictation hotkey by pressing keys, then stores and applies it.
 * startEditing collects key presses into a temporary list, and show publishes that list along with
 * display names for both modes. SaveHotkeys validates and stores the list, and applyHotkeys reads
 * it back and enables it on the recording trigger manager. Every load, save, reset, hide and new
 * edit first stops editing, so at most one key collector runs at a time.
 */
package com.almefen.flow.core.presentation.features.setting.hotkeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.platform.audio.KeyboardTriggerHandler
import com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager
import com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory
import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor
import com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface HotkeysEvent {
    data object Initialize : HotkeysEvent
    data object ShowHotkeysDialog : HotkeysEvent
    data object HideHotkeysDialog : HotkeysEvent
    data object EditHoldHotkeys : HotkeysEvent
    data object EditToggleHotkeys : HotkeysEvent
    data object ResetHoldHotkeys : HotkeysEvent
    data object ResetToggleHotkeys : HotkeysEvent
    data object ResetHotkeys : HotkeysEvent
    data object SaveHotkeys : HotkeysEvent
}

/**
 * temporaryHoldHotkeys holds the raw key names being edited or shown. The two name lists hold
 * their display names, and the toggle list adds the hands-free key.
 */
data class HotkeysState(
    val showHotkeysDialog: Boolean = false,
    val temporaryHoldHotkeys: List<String> = emptyList(),
    val isEditingHoldHotkeys: Boolean = false,
    val isEditingToggleHotkeys: Boolean = false,
    val temporaryHoldHotkeyNames: List<String> = emptyList(),
    val temporaryToggleHotkeyNames: List<String> = emptyList(),
)

/**
 * Edits the dictation hotkey: while editing, the keys pressed anywhere become the new hotkey.
 * Hands-free (toggle) mode is the same keys plus Space, so it follows the hold hotkey.
 */
class HotkeysViewModel(
    private val getTriggerHotkeysUseCase: GetTriggerHotkeysUseCase,
    private val saveTriggerHotkeysUseCase: SaveTriggerHotkeysUseCase,
    private val validateTriggerHotkeysUseCase: ValidateTriggerHotkeysUseCase,
    private val keyEventSourceFactory: KeyEventSourceFactory,
    private val keyNameResolver: KeyNameResolver,
    private val recordingTriggerManager: RecordingTriggerManager,
) : ViewModel() {
    private val _state = MutableStateFlow(HotkeysState())
    val state: StateFlow<HotkeysState> = _state.asStateFlow()
    /**
     * The key-collecting coroutine while editing, and null otherwise.
     */
    private var recordingJob: Job? = null

    fun onEvent(event: HotkeysEvent) {
        when (event) {
            // Both per-mode resets, like Initialize, only discard unsaved keys by showing the
            // stored hotkey again. Nothing is written.
            HotkeysEvent.Initialize, HotkeysEvent.ResetHoldHotkeys, HotkeysEvent.ResetToggleHotkeys -> load()
            HotkeysEvent.ShowHotkeysDialog -> {
                _state.update { it.copy(showHotkeysDialog = true) }
                load()
            }
            HotkeysEvent.HideHotkeysDialog -> {
                stopEditing()
                _state.update { it.copy(showHotkeysDialog = false) }
            }
            HotkeysEvent.EditHoldHotkeys -> startEditing(toggle = false)
            HotkeysEvent.EditToggleHotkeys -> startEditing(toggle = true)
            // The result of saving the empty list is ignored. What is read back afterwards is what
            // gets shown and applied.
            HotkeysEvent.ResetHotkeys -> viewModelScope.launch {
                saveTriggerHotkeysUseCase(emptyList())
                applyHotkeys()
            }
            HotkeysEvent.SaveHotkeys -> viewModelScope.launch {
                // Editing stops first, so no key press can change the list between reading and
                // saving it.
                stopEditing()
                val hotkeys = _state.value.temporaryHoldHotkeys
                // The save runs only if validation passes. On either failure, the stored hotkey is
                // shown again and the trigger manager keeps the old one.
                val saved = validateTriggerHotkeysUseCase(hotkeys) && saveTriggerHotkeysUseCase(hotkeys) is Result.Success
                if (saved) applyHotkeys() else load()
            }
        }
    }

    private fun load() {
        stopEditing()
        // A failed read shows an empty hotkey.
        viewModelScope.launch { show(getTriggerHotkeysUseCase().getOrNull().orEmpty()) }
    }

    /** Shows the stored hotkey and hands it to the dictation trigger, which listened to the old one until now. */
    private suspend fun applyHotkeys() {
        stopEditing()
        val hotkeys = getTriggerHotkeysUseCase().getOrNull().orEmpty()
        show(hotkeys)
        // Enabling here makes the new keys live at once, without waiting for the coordinator's
        // EnableHotkeys.
        recordingTriggerManager.enable(hotkeys)
    }

    private fun startEditing(toggle: Boolean) {
        stopEditing()
        _state.update { it.copy(isEditingHoldHotkeys = !toggle, isEditingToggleHotkeys = toggle) }
        // Clears the displayed keys so the new hotkey is built from nothing.
        show(emptyList())
        recordingJob = viewModelScope.launch {
            keyEventSourceFactory.create().filterIsInstance<KeyMonitor.KeyEvent>().collect { event ->
                val current = _state.value.temporaryHoldHotkeys
                // Only presses count, and a repeated key is added once. The hands-free key is
                // skipped because hands-free mode adds it. For example, pressing A, B, A yields
                // [A, B]. Collection continues until stopEditing.
                if (event.isPressed && event.keyName != KeyboardTriggerHandler.HANDS_FREE_KEY && event.keyName !in current) {
                    show(current + event.keyName)
                }
            }
        }
    }

    private fun stopEditing() {
        recordingJob?.cancel()
        recordingJob = null
        // Both editing flags are cleared even when no job was running.
        _state.update { it.copy(isEditingHoldHotkeys = false, isEditingToggleHotkeys = false) }
    }

    private fun show(hotkeys: List<String>) {
        // show is the only writer of the name lists, so the toggle names are the hold names plus
        // the hands-free key's name.
        val names = hotkeys.map(keyNameResolver::displayName)
        _state.update {
            it.copy(
                temporaryHoldHotkeys = hotkeys,
                temporaryHoldHotkeyNames = names,
                temporaryToggleHotkeyNames = names + keyNameResolver.displayName(KeyboardTriggerHandler.HANDS_FREE_KEY),
            )
        }
    }
}
