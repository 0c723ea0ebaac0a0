/*
 * Backs the permission recovery dialog. The view model builds a PermissionFlowDelegate over the
 * orchestrator's missing permissions and forwards the dialog's events to it. Each message the
 * delegate emits is appended to the chat list and becomes the current content, starting from a
 * fixed intro message. When the delegate completes, a Completed effect is sent for the screen to
 * act on.
 */
package com.almefen.flow.core.presentation.features.permission.recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowDelegate
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** Why the recovery dialog opened: a dictation found a permission missing. */
enum class PermissionRecoveryMode { History }

sealed interface PermissionRecoveryEvent {
    data object RequestCurrentPermission : PermissionRecoveryEvent
    data object OpenSettings : PermissionRecoveryEvent
    data object SkipCurrentPermission : PermissionRecoveryEvent
    data object ContinuePermissionFlow : PermissionRecoveryEvent
    data object AcceptPermissionDisclosure : PermissionRecoveryEvent
    data object DismissPermissionDisclosure : PermissionRecoveryEvent
}

sealed interface PermissionRecoveryEffect {
    data object Completed : PermissionRecoveryEffect
}

data class PermissionRecoveryState(
    val messages: List<ChatMessage> = emptyList(),
    val currentContent: ChatMessage? = null,
)

/** Asks again, one by one, for the permissions that dictation is missing. */
class PermissionRecoveryViewModel(
    mode: PermissionRecoveryMode,
    permissionOrchestrator: PermissionOrchestrator,
) : ViewModel() {
    /**
     * Serves as both the first entry of the message list and the initial current content.
     */
    private val intro = ChatMessage(MessageType.APP, "Some permissions are missing, so dictation can't start. Let's fix that.", MessageIcon.SETTINGS)
    private val _state = MutableStateFlow(PermissionRecoveryState(messages = listOf(intro), currentContent = intro))
    val state: StateFlow<PermissionRecoveryState> = _state.asStateFlow()
    private val _effect = Channel<PermissionRecoveryEffect>(Channel.BUFFERED)
    val effect: Flow<PermissionRecoveryEffect> = _effect.receiveAsFlow()

    /**
     * The delegate starts during construction because lifecycle management is on by default. Its
     * callbacks use _state and _effect, so those must be declared above it to be initialized
     * first.
     */
    val permissionFlow = PermissionFlowDelegate(
        permissions = permissionOrchestrator.missingPermissions(),
        permissionOrchestrator = permissionOrchestrator,
        emitChatMessage = { message -> _state.update { it.copy(messages = it.messages + message, currentContent = message) } },
        onCompleted = { _effect.trySend(PermissionRecoveryEffect.Completed) },
        coroutineScope = viewModelScope,
    )

    fun onEvent(event: PermissionRecoveryEvent) {
        when (event) {
            // Both events call the same method. The delegate itself decides whether to show the
            // disclosure or make the request, by checking whether the disclosure is already set.
            PermissionRecoveryEvent.RequestCurrentPermission,
            PermissionRecoveryEvent.AcceptPermissionDisclosure -> permissionFlow.requestCurrentPermission()
            PermissionRecoveryEvent.OpenSettings -> permissionFlow.openSettingsOnly()
            PermissionRecoveryEvent.SkipCurrentPermission -> permissionFlow.skipCurrentPermission()
            PermissionRecoveryEvent.ContinuePermissionFlow -> permissionFlow.continueFlow()
            PermissionRecoveryEvent.DismissPermissionDisclosure -> permissionFlow.dismissDisclosure()
        }
    }
}
