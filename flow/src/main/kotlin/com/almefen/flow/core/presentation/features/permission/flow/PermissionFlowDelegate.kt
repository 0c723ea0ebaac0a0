/*
 * Runs a one-at-a-time permission walk-through whose progress lives in a single state flow.
 * moveToNext picks the first permission in a list that the orchestrator does not report as
 * Granted, or reports completion when none is left. A request runs in the given scope and updates
 * the state from its result. After a grant, the flow waits for continueFlow before moving on.
 * Skipping and continuing both resume from the permissions listed after the current one. Callers
 * learn of outcomes through chat messages and the completion callback.
 */
package com.almefen.flow.core.presentation.features.permission.flow

import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import com.almefen.flow.core.presentation.platform.permission.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PermissionFlowState(
    val currentPermission: Permission? = null,
    val isAwaitingContinue: Boolean = false,
    val isPermanentlyDenied: Boolean = false,
    val isProcessing: Boolean = false,
    val prominentDisclosurePermission: Permission? = null,
    val permissionsCompleted: Int = 0,
)

/**
 * Walks the user through [permissions] one at a time: each missing one is requested (after its
 * disclosure, for Accessibility), granted ones are counted and a chat message tells how it went.
 */
class PermissionFlowDelegate(
    private val permissions: List<Permission>,
    private val permissionOrchestrator: PermissionOrchestrator,
    private val emitChatMessage: (ChatMessage) -> Unit,
    private val onCompleted: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val shouldManageLifecycle: Boolean = true,
    private val skipEnabled: Boolean = true,
) {
    private val _state = MutableStateFlow(PermissionFlowState())
    val state: StateFlow<PermissionFlowState> = _state.asStateFlow()

    init {
        // With lifecycle management off, the caller must call start, and until then there is no
        // current permission.
        if (shouldManageLifecycle) start()
    }

    /**
     * Checks the whole list from its beginning.
     */
    fun start() = moveToNext(permissions)

    fun requestCurrentPermission() {
        val permission = _state.value.currentPermission ?: return
        // The first request for Accessibility only shows the disclosure and returns. The next
        // request, made with the disclosure set, clears it and asks the orchestrator.
        if (permission is Permission.Accessibility && _state.value.prominentDisclosurePermission == null) {
            _state.update { it.copy(prominentDisclosurePermission = permission) }
            return
        }
        // isProcessing stays true while the suspended request is in progress.
        _state.update { it.copy(isProcessing = true, prominentDisclosurePermission = null) }
        coroutineScope.launch {
            val status = permissionOrchestrator.request(permission)
            // Cleared before the status is handled, whatever the result.
            _state.update { it.copy(isProcessing = false) }
            when (status) {
                PermissionStatus.Granted -> onGranted(permission)
                PermissionStatus.PermanentlyDenied -> _state.update { it.copy(isPermanentlyDenied = true) }
                // For permissions that need manual confirmation after settings, a denial shows no
                // message.
                PermissionStatus.Denied -> if (!permission.requiresManualConfirmationAfterSettings) {
                    emitChatMessage(ChatMessage(MessageType.APP, "Permission was not granted yet.", MessageIcon.SETTINGS, error = true))
                }
            }
        }
    }

    fun dismissDisclosure() = _state.update { it.copy(prominentDisclosurePermission = null) }

    fun openSettingsOnly() {
        _state.value.currentPermission?.let(permissionOrchestrator::openSettings)
    }

    /** Checks the current permission again (after a return from settings); true once granted. */
    fun refreshCurrentStatus(): Boolean {
        val permission = _state.value.currentPermission ?: return false
        // Any status other than Granted leaves the state untouched and returns false.
        if (permissionOrchestrator.check(permission) != PermissionStatus.Granted) return false
        onGranted(permission)
        return true
    }

    fun skipCurrentPermission() {
        // When skipping is disabled this call does nothing.
        if (!skipEnabled) return
        val permission = _state.value.currentPermission ?: return
        moveToNext(remainingAfter(permission))
    }

    fun continueFlow() {
        val permission = _state.value.currentPermission
        _state.update { it.copy(isAwaitingContinue = false) }
        // With no current permission it calls onCompleted directly. Otherwise it moves on from the
        // permissions after the current one.
        if (permission == null) onCompleted() else moveToNext(remainingAfter(permission))
    }

    private fun onGranted(permission: Permission) {
        emitChatMessage(ChatMessage(MessageType.USER, "✓ Permission granted", MessageIcon.CHECK, success = true))
        _state.update {
            it.copy(isAwaitingContinue = true, isPermanentlyDenied = false, permissionsCompleted = it.permissionsCompleted + 1)
        }
    }

    /**
     * For [A, B, C], A gives [B, C] and C gives []. A permission that is not in the list also
     * gives [], because dropWhile drops every element.
     */
    private fun remainingAfter(permission: Permission) = permissions.dropWhile { it != permission }.drop(1)

    private fun moveToNext(candidates: List<Permission>) {
        // Permissions that are already granted are passed over without a request or a message.
        val next = candidates.firstOrNull { permissionOrchestrator.check(it) != PermissionStatus.Granted }
        _state.update { it.copy(currentPermission = next, isPermanentlyDenied = false, isAwaitingContinue = false) }
        // Finding nothing left to ask for calls onCompleted. This also happens right at start when
        // every permission is already granted.
        if (next == null) onCompleted()
    }
}
