/*
 * Shows a permission recovery flow as a chat-style screen, with the view model built in History
 * mode. The screen's messages and the permission flow state are collected separately. Button taps
 * and disclosure choices go to the view model's onEvent as PermissionRecoveryEvent values. Any
 * effect the view model emits pops the main back stack.
 */
package com.almefen.flow.ui.features.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryEvent
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryMode
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryViewModel
import com.almefen.flow.ui.features.chat.ChatMessageLayout
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.foundation.components.bottomSafeAreaPadding
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model comes from Koin with PermissionRecoveryMode.History as its parameter,
 * and callers may pass another instance.
 */
@Composable
fun PermissionRecoveryScreen(
    viewModel: PermissionRecoveryViewModel = koinViewModel(
        parameters = { parametersOf(PermissionRecoveryMode.History) },
    ),
) {
    val mainNavController = LocalMainNavController.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This state drives both the action buttons and the disclosure sheet, apart from the chat
    // messages in state.
    val permissionState by viewModel.permissionFlow.state.collectAsStateWithLifecycle()

    // Effects from the view model leave the recovery screen
    LaunchedEffect(Unit) {
        // The effect value is ignored, so each emission pops the stack once. Keyed on Unit, this
        // collector starts once and is cancelled when the screen leaves composition.
        viewModel.effect.collect {
            mainNavController.popBackStack()
        }
    }

    // The unnamed empty lambda fills ChatMessageLayout's third parameter with a no-op.
    ChatMessageLayout(
        messages = state.messages,
        modifier = Modifier
            .bottomSafeAreaPadding(),
        {},
        actions = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each callback sends exactly one event, so the view model decides which
                // permission is current and what happens next.
                PermissionFlowActions(
                    state = permissionState,
                    onRequestCurrent = {
                        viewModel.onEvent(PermissionRecoveryEvent.RequestCurrentPermission)
                    },
                    onOpenSettings = {
                        viewModel.onEvent(PermissionRecoveryEvent.OpenSettings)
                    },
                    onSkip = {
                        viewModel.onEvent(PermissionRecoveryEvent.SkipCurrentPermission)
                    },
                    onContinue = {
                        viewModel.onEvent(PermissionRecoveryEvent.ContinuePermissionFlow)
                    },
                )
            }
        },
    )

    // The sheet is composed only while prominentDisclosurePermission is non-null, and it stays
    // shown until the state clears that field.
    permissionState.prominentDisclosurePermission?.let { permission ->
        PermissionProminentDisclosureSheet(
            permission = permission,
            onAgree = {
                viewModel.onEvent(PermissionRecoveryEvent.AcceptPermissionDisclosure)
            },
            onNotNow = {
                viewModel.onEvent(PermissionRecoveryEvent.DismissPermissionDisclosure)
            },
        )
    }
}
