/*
 * Renders the hotkey settings screen from a HotkeysState and reports every user action as a
 * HotkeysEvent through the onEvent callback, never changing shortcut data itself. HotkeysDialog
 * picks a full-height bottom sheet on mobile devices or a fixed-size dialog elsewhere. Both
 * layouts show the hold list (push to talk) and the toggle list (hands-free mode) from the
 * temporary name lists in state, and both send Save, Reset and Hide events. Only the desktop
 * layout offers per-list edit and reset, driven by the isEditing flags in state. ShortcutKey draws
 * each key name as a bordered chip, and a LanguageState extension builds a one-line summary of the
 * language choice.
 */
package com.almefen.flow.ui.features.setting.hotkeys

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysEvent
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysState
import com.almefen.flow.core.presentation.features.setting.language.LanguageState
import com.almefen.flow.ui.foundation.components.bottomSafeAreaPadding
import com.almefen.flow.ui.foundation.components.custom.ConstrastTextButton
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.windows_11
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

/**
 * Entry point for the hotkey settings UI; isMobileDevice() is checked on every recomposition, and
 * both branches receive the same state and callback, so the caller handles the events the same way
 * for either layout.
 */
@Composable
fun HotkeysDialog(
    state: HotkeysState,
    onEvent: (HotkeysEvent) -> Unit
) {
    if (isMobileDevice()) {
        MobileHotkeysSheet(state = state, onEvent = onEvent)
    } else {
        DesktopHotkeysDialog(state = state, onEvent = onEvent)
    }
}

// Mobile: simplified view without editing
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MobileHotkeysSheet(state: HotkeysState, onEvent: (HotkeysEvent) -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded step.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A swipe down or a tap outside only sends HideHotkeysDialog and never hides the sheet through
    // sheetState, so the sheet goes away only when the caller stops composing this function.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = { onEvent(HotkeysEvent.HideHotkeysDialog) },
        modifier = Modifier.bottomSafeAreaPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = AppTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // verticalScroll lets the content scroll when it is taller than the sheet, and the extra
        // 32dp bottom padding keeps the buttons clear of the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
        ) {
            Text(
                text = "Keyboard Shortcuts",
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                color = AppTheme.colorScheme.onSurface
            )
            Spacer(Modifier.height(20.dp))

            // Shows the temporary hold list read-only; this layout sends no per-list edit or reset
            // event.
            MobileShortcutCard(
                title = "Push to talk",
                description = "Hold to say something short",
                shortcuts = state.temporaryHoldHotkeyNames
            )

            Spacer(Modifier.height(12.dp))

            MobileShortcutCard(
                title = "Hands-free mode",
                description = "Press to start and stop dictation",
                shortcuts = state.temporaryToggleHotkeyNames
            )

            Spacer(Modifier.height(20.dp))

            // Both buttons use weight(1f), so they split the row width equally after the 10dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Sends the combined ResetHotkeys event, not the per-list ResetHoldHotkeys or
                // ResetToggleHotkeys events that the desktop rows send.
                Button(
                    onClick = { onEvent(HotkeysEvent.ResetHotkeys) },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                        contentColor = AppTheme.colorScheme.onSurface
                    ),
                    shape = RoundedCornerShape(10.dp),
                    elevation = null
                ) { Text("Reset") }
                // Sends SaveHotkeys only; nothing here closes the sheet after saving.
                GradientButton(
                    onClick = { onEvent(HotkeysEvent.SaveHotkeys) },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                ) {
                    Text("Save")
                }
            }
        }
    }
}

/**
 * Read-only card for one shortcut list. Background and border use the same 14dp shape, so the
 * outline follows the filled corners exactly, and the padding comes last so it insets only the
 * text and chips.
 */
@Composable
private fun MobileShortcutCard(
    title: String,
    description: String,
    shortcuts: List<String>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                RoundedCornerShape(14.dp)
            )
            .border(
                width = 1.dp,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.08f),
                shape = RoundedCornerShape(14.dp)
            )
            .padding(14.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colorScheme.onSurface
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 2.dp),
            style = MaterialTheme.typography.bodySmall,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // An empty list shows a dimmed "Not assigned" placeholder instead of an empty row.
            if (shortcuts.isEmpty()) {
                Text(
                    text = "Not assigned",
                    style = MaterialTheme.typography.bodySmall,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                )
            } else {
                // One chip per name, in list order and 6dp apart; the Row does not wrap, so every
                // chip sits on a single line.
                shortcuts.forEach { ShortcutKey(it) }
            }
        }
    }
}

/**
 * Desktop layout with a fixed 900 by 700 dp panel. A tap outside, the back action and the Close
 * button all send the same HideHotkeysDialog event.
 */
@Composable
private fun DesktopHotkeysDialog(state: HotkeysState, onEvent: (HotkeysEvent) -> Unit) {
    Dialog(onDismissRequest = { onEvent(HotkeysEvent.HideHotkeysDialog) }) {
        // Dialog Container
        Surface(
            modifier = Modifier
                .width(900.dp)
                .height(700.dp)
                .clip(RoundedCornerShape(20.dp)),
            color = AppTheme.colorScheme.surfaceContainerLow,
            shadowElevation = 0.dp
        ) {
            // The LazyColumn below takes weight(1f), so it gets all height left between the header
            // and the bottom buttons, and those two stay in place while the list scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp)
            ) {
                // Header section
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Keyboard shortcuts",
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = 20.sp
                        ),
                        color = AppTheme.colorScheme.onSurface
                    )

                    // Close sends the same event as an outside dismiss, so the caller cannot tell
                    // the two apart.
                    TextButton(
                        onClick = { onEvent(HotkeysEvent.HideHotkeysDialog) },
                        modifier = Modifier.size(40.dp)
                    ) {
                        Text("Close")
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // Shortcuts list
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    // Each list gets its own editing flag and its own edit and reset events, so
                    // the hold and toggle shortcuts are edited and reset separately.
                    item {
                        ShortcutItem(
                            title = "Push to talk",
                            editing = state.isEditingHoldHotkeys,
                            description = "Hold to say something short",
                            shortcuts = state.temporaryHoldHotkeyNames,
                            onEdit = { onEvent(HotkeysEvent.EditHoldHotkeys) },
                            onReset = { onEvent(HotkeysEvent.ResetHoldHotkeys) }
                        )
                    }
                    item {
                        ShortcutItem(
                            title = "Hands-free mode",
                            editing = state.isEditingToggleHotkeys,
                            description = "Press to start and stop dictation",
                            shortcuts = state.temporaryToggleHotkeyNames,
                            onEdit = { onEvent(HotkeysEvent.EditToggleHotkeys) },
                            onReset = { onEvent(HotkeysEvent.ResetToggleHotkeys) }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Bottom buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The transparent container and dimmed content color make Reset look like
                    // plain text beside Save. It sends the combined ResetHotkeys event rather than
                    // the per-list resets.
                    Button(
                        onClick = { onEvent(HotkeysEvent.ResetHotkeys) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        ),
                        elevation = null
                    ) {
                        Text("Reset defaults")
                    }

                    // Sends SaveHotkeys; the dialog stays open unless the caller's state removes
                    // it.
                    ConstrastTextButton(
                        onClick = { onEvent(HotkeysEvent.SaveHotkeys) }
                    ) {
                        Text("Save")
                    }
                }
            }
        }
    }
}

/**
 * One shortcut row. When editing is true it shows a Reset button and a "Press shortcut" prompt in
 * place of the key chips. Otherwise it shows the chips, with Reset and Edit buttons that appear
 * only while the pointer hovers over the row. Key capture is not done here; this row only shows
 * the editing flag it is given.
 */
@Composable
fun ShortcutItem(
    title: String,
    editing: Boolean,
    description: String,
    shortcuts: List<String>,
    modifier: Modifier = Modifier,
    onEdit: () -> Unit,
    onReset: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition, and
    // collectIsHoveredAsState turns hover enter and exit into State, which recomposes the row when
    // it changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        // hoverable is on the whole row, so hovering over the title, the description or the chips
        // reveals the actions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .hoverable(interactionSource),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all leftover width, which pushes the buttons and
            // chips to the right end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp
                    ),
                    color = AppTheme.colorScheme.onSurface
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    lineHeight = 20.sp,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In editing mode the Reset button stays visible whether or not the row is
                // hovered, and the chips are hidden while the prompt is shown.
                if (editing) {
                    IconButton(
                        onClick = onReset,
                        modifier = Modifier.size(32.dp)
                    ) {
                        Text("Reset")
                    }
                    Text(
                        text = "Press shortcut",
                        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    )
                } else {
                    // After fading out, AnimatedVisibility removes its content, so it takes no
                    // space. The chips then sit at the right edge, and the buttons appear to their
                    // left on hover.
                    AnimatedVisibility(
                        visible = isHovered,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            IconButton(
                                onClick = onReset,
                                modifier = Modifier.size(24.dp)
                            ) {
                                Text("Reset")
                            }
                            IconButton(
                                onClick = onEdit,
                                modifier = Modifier.size(24.dp)
                            ) {
                                Text("Edit")
                            }
                        }
                    }

                    // One chip per name, in the order given by the temporary list in state.
                    shortcuts.forEach {
                        ShortcutKey(
                            text = it,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one key name as a small chip. The vertical padding is applied before height(20.dp), so the
 * content area is 20dp tall and the whole chip is 24dp tall.
 */
@Composable
fun ShortcutKey(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                color = AppTheme.colorScheme.surface,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .height(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // This is a case-sensitive substring test, so any name that contains "Win" is drawn as the
        // Windows icon and its text is not shown.
        if (text.contains("Win")) {
            Icon(
                painter = painterResource(Res.drawable.windows_11),
                contentDescription = "Windows",
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colorScheme.onSurface
            )
        } else {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp
                ),
                color = AppTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Auto-detect is checked first, so it wins even when languages are selected. Otherwise the count
 * is pluralized by size: 1 gives "1 language selected" and 3 gives "3 languages selected". An
 * empty selection gives a prompt to choose a language instead.
 */
fun LanguageState.getSelectedLanguagesDescription(): String {
    return if (autoDetectEnabled) {
        "Auto-detect is on"
    } else if (selectedLanguages.isEmpty()) {
        "Choose the language you speak while dictating"
    } else {
        "${selectedLanguages.size} language${if (selectedLanguages.size > 1) "s" else ""} selected"
    }
}
