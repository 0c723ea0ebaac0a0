/*
 * Shows the permission recovery card inside a home info card, using the icon and text of the
 * current content. The text crossfades when it changes. Each permission-flow action maps to
 * exactly one recovery event passed to onEvent, while the actions themselves are laid out from the
 * separate permission flow state.
 */
package com.almefen.flow.ui.features.permission

import androidx.compose.animation.Crossfade
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowState
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryEvent
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryState
import com.almefen.flow.ui.features.chat.toResIcon
import com.almefen.flow.ui.features.home.HomeInfoCard
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.settings

@Composable
fun PermissionRecoveryCard(
    state: PermissionRecoveryState,
    permissionState: PermissionFlowState,
    onEvent: (PermissionRecoveryEvent) -> Unit,
) {
    // When currentContent is null, the icon falls back to the settings drawable and the text falls
    // back to an empty string.
    val content = state.currentContent
    // The title stays fixed, while the icon and text follow currentContent.
    HomeInfoCard(
        iconRes = content?.icon?.toResIcon() ?: Res.drawable.settings,
        title = "Permission needed",
        description = {
            Crossfade(
                targetState = content?.text.orEmpty(),
                label = "permission-card-text",
            ) { text ->
                Text(text = text)
            }
        },
        actions = {
            PermissionFlowActions(
                state = permissionState,
                onRequestCurrent = {
                    onEvent(PermissionRecoveryEvent.RequestCurrentPermission)
                },
                onOpenSettings = {
                    onEvent(PermissionRecoveryEvent.OpenSettings)
                },
                onSkip = {
                    onEvent(PermissionRecoveryEvent.SkipCurrentPermission)
                },
                onContinue = {
                    onEvent(PermissionRecoveryEvent.ContinuePermissionFlow)
                },
            )
        },
    )
}
