/*
 * Renders the permission step's controls: a set of action buttons chosen from the flow state, and
 * a full-height bottom sheet that explains a permission before it is requested.
 * PermissionFlowActions reads PermissionFlowState and picks exactly one branch, wiring the
 * caller's callbacks to the buttons. The disclosure sheet shows a title, a body and agree or
 * decline buttons, with the body rendered as markdown for Accessibility and as plain text for
 * everything else. Small extension functions on Permission supply the labels, icons and texts, so
 * both composables stay free of per-permission wording. No state is shared between the pieces; all
 * outcomes go back through callbacks.
 */
package com.almefen.flow.ui.features.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichText
import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowState
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionType
import com.almefen.flow.ui.features.common.LocalUiErrorReporter
import com.almefen.flow.ui.features.common.setMarkdownSafely
import com.almefen.flow.ui.features.onboarding.ActionButton
import com.almefen.flow.ui.foundation.components.bottomSafeAreaPadding
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.accessibility_disclosure_markdown
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.settings
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun PermissionFlowActions(
    state: PermissionFlowState,
    onRequestCurrent: () -> Unit,
    onOpenSettings: () -> Unit,
    onSkip: () -> Unit,
    onContinue: () -> Unit,
) {
    // May be null; if no branch below matches, for example when no flags are set and there is no
    // current permission, nothing is drawn at all.
    val current = state.currentPermission
    // Branches are tested top to bottom and the first match wins. For example, when both
    // isAwaitingContinue and isPermanentlyDenied are true, only the Continue button appears.
    when {
        state.isAwaitingContinue -> {
            ActionButton(
                text = "Continue",
                onClick = onContinue,
            )
        }

        state.isPermanentlyDenied -> {
            ActionButton(
                text = "Open Settings",
                icon = Res.drawable.settings,
                onClick = onOpenSettings,
            )
        }

        // Recommended permissions always show "Open Settings" whatever the permission is, but the
        // tap still goes to onRequestCurrent, not onOpenSettings. While processing, the button is
        // disabled and loses its icon, so repeated taps cannot fire another request.
        current?.type == PermissionType.Recommended -> {
            ActionButton(
                text = when {
                    state.isProcessing -> "Opening…"
                    else -> "Open Settings"
                },
                icon = if (state.isProcessing) null else Res.drawable.settings,
                onClick = onRequestCurrent,
                enabled = !state.isProcessing,
            )
            // A skip option exists only for Recommended and Optional permissions. The fallback
            // branch further down has none, so other types can only be granted.
            TextButton(
                onClick = onSkip,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
            ) {
                Text("Not now", fontSize = 14.sp)
            }
        }

        current?.type == PermissionType.Optional -> {
            ActionButton(
                text = when {
                    state.isProcessing -> {
                        // The busy label depends on the permission. Those that need manual
                        // confirmation after a settings screen read "Opening…", and the rest read
                        // "Requesting…".
                        if (current.requiresManualConfirmationAfterSettings) {
                            "Opening…"
                        } else {
                            "Requesting…"
                        }
                    }
                    else -> current.grantButtonLabel()
                },
                icon = if (state.isProcessing) null else current.grantButtonIcon(),
                onClick = onRequestCurrent,
                enabled = !state.isProcessing,
            )
            TextButton(
                onClick = onSkip,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
            ) {
                Text(
                    "Not now, I'll enable later",
                    fontSize = 14.sp,
                )
            }
        }

        // Any other non-null permission gets the same main button as the Optional branch, but
        // without a way to skip it.
        current != null -> {
            ActionButton(
                text = when {
                    state.isProcessing -> {
                        if (current.requiresManualConfirmationAfterSettings) {
                            "Opening…"
                        } else {
                            "Requesting…"
                        }
                    }
                    else -> current.grantButtonLabel()
                },
                icon = if (state.isProcessing) null else current.grantButtonIcon(),
                onClick = onRequestCurrent,
                enabled = !state.isProcessing,
            )
        }
    }
}

@Composable
fun PermissionProminentDisclosureSheet(
    permission: Permission,
    onAgree: () -> Unit,
    onNotNow: () -> Unit,
) {
    // With skipPartiallyExpanded the sheet has no half-open stop. Keying the effect on permission
    // runs expand again whenever a different permission is shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Open the sheet fully as soon as it is shown.
    LaunchedEffect(permission) { sheetState.expand() }

    // A swipe-down or a tap outside the sheet calls onNotNow, so dismissing the sheet counts the
    // same as pressing "Not now".
    ModalBottomSheet(
        onDismissRequest = onNotNow,
        modifier = Modifier.fillMaxHeight().bottomSafeAreaPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(0.dp),
        containerColor = AppTheme.colorScheme.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 20.dp)
                .padding(top = 28.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = permission.prominentDisclosureTitle(),
                color = AppTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.CenterHorizontally),
            )
            // weight(1f) gives the body all the height left between the title and the buttons,
            // which keeps the buttons pinned to the bottom of the full-height column.
            PermissionProminentDisclosureBody(
                permission = permission,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp, bottom = 20.dp),
            )
            GradientButton(
                onClick = onAgree,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            ) {
                Text(
                    text = "I agree, continue",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
            TextButton(
                onClick = onNotNow,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
            ) {
                Text(
                    text = "Not now",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
private fun PermissionProminentDisclosureBody(
    permission: Permission,
    modifier: Modifier = Modifier,
) {
    // Accessibility gets a longer markdown text from string resources, shown as scrollable rich
    // text. Every other permission uses the short plain body.
    if (permission is Permission.Accessibility) {
        val uiErrorReporter = LocalUiErrorReporter.current
        val markdown = stringResource(Res.string.accessibility_disclosure_markdown)
        val richTextState = rememberRichTextState()

        // Keyed on the markdown string, so it is parsed when the text changes rather than on every
        // recomposition. The error reporter from the composition local is passed along with it.
        LaunchedEffect(markdown) {
            richTextState.setMarkdownSafely(markdown, uiErrorReporter)
        }

        RichText(
            state = richTextState,
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.66f),
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        Text(
            text = permission.prominentDisclosureBody(),
            modifier = modifier,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.62f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The receiver is nullable so callers may pass a missing permission, which gives "Continue". This
 * when has no else branch, so it compiles only while it lists every Permission case, and a new
 * case must get a label here.
 */
fun Permission?.grantButtonLabel(): String =
    when (this) {
        Permission.Microphone -> "Grant Microphone Access"
        Permission.KeyboardExtension -> "Open Settings"
        is Permission.Accessibility -> "Enable Accessibility"
        Permission.DisplayOverOtherApps -> "Allow Display Over Apps"
        Permission.Notifications -> "Enable Notifications"
        Permission.Autostart -> "Open Settings"
        null -> "Continue"
    }

/**
 * Only Microphone has its own icon; every other value, null included, falls back to the settings
 * drawable.
 */
fun Permission?.grantButtonIcon(): DrawableResource =
    when (this) {
        Permission.Microphone -> Res.drawable.ic_microphone
        Permission.KeyboardExtension -> Res.drawable.settings
        Permission.Autostart -> Res.drawable.settings
        else -> Res.drawable.settings
    }

/**
 * Accessibility is matched with "is", so any of its instances gets the dedicated title, and all
 * other permissions share the generic one.
 */
private fun Permission.prominentDisclosureTitle(): String = when (this) {
    is Permission.Accessibility -> "About Accessibility access"
    else -> "Permission required"
}

/**
 * In this file the sheet's body composable only calls this for permissions that are not
 * Accessibility, so callers see only the generic sentence.
 */
private fun Permission.prominentDisclosureBody(): String = when (this) {
    is Permission.Accessibility -> ""
    else ->
        "Vocalia needs this permission to continue. You can choose not now and enable it later in Settings."
}
