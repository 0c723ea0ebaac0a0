/*
 * Renders a microphone picker as a modal bottom sheet when isMobileDevice() is true, and as a
 * fixed-size centered dialog otherwise. The public entry composable keeps a local highlighted
 * selection, seeded from selectedMicrophone. Each tap updates that selection and also forwards the
 * microphone to onMicrophoneSelected at once, so the caller learns of every choice before Save is
 * pressed. Save and dismiss only call argument-free callbacks, and Save is enabled only when the
 * list is non-empty and something is selected. Both layouts share the same empty-state panel, and
 * rows decide their highlight by comparing each microphone with the local selection.
 */
package com.almefen.flow.ui.features.setting.microphone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.ui.foundation.components.bottomSafeAreaPadding
import com.almefen.flow.ui.foundation.components.custom.ConstrastTextButton
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.components.utils.selectionGradientBrush
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.theme.AppTheme

@Composable
fun MicrophoneSelectionDialog(
    microphones: List<Microphone>,
    selectedMicrophone: Microphone?,
    onMicrophoneSelected: (Microphone) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selectedMicrophone, so the state is rebuilt whenever the caller passes a different
    // value. Example: the caller passes A and the user taps B, giving B locally; if the caller
    // then passes B back through its own state, the key changes and the state is re-seeded to B. A
    // null argument starts with nothing highlighted.
    var temporarySelection by remember(selectedMicrophone) { mutableStateOf(selectedMicrophone) }
    // Computed once here and passed down, so the list-versus-empty-state choice and the Save
    // enablement both read the same value.
    val hasMicrophones = microphones.isNotEmpty()

    // The platform check runs on each composition and picks exactly one layout; the two branches
    // differ only in which container they render.
    if (isMobileDevice()) {
        // The onSelect lambda updates the local state before notifying the caller, so the
        // highlight moves even if the caller ignores the callback.
        MobileMicrophoneSheet(
            microphones = microphones,
            hasMicrophones = hasMicrophones,
            temporarySelection = temporarySelection,
            onSelect = {
                temporarySelection = it
                onMicrophoneSelected(it)
            },
            onDismiss = onDismiss,
            onSave = onSave,
        )
    } else {
        DesktopMicrophoneDialog(
            modifier = modifier,
            microphones = microphones,
            hasMicrophones = hasMicrophones,
            temporarySelection = temporarySelection,
            onSelect = {
                temporarySelection = it
                onMicrophoneSelected(it)
            },
            onDismiss = onDismiss,
            onSave = onSave,
        )
    }
}

@Composable
private fun MobileMicrophoneSheet(
    microphones: List<Microphone>,
    hasMicrophones: Boolean,
    temporarySelection: Microphone?,
    onSelect: (Microphone) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded rather than stopping
    // at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Swiping the sheet away or tapping outside it calls onDismiss, never onSave. Any
    // onMicrophoneSelected calls already made by taps are not undone here.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.bottomSafeAreaPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = AppTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // The bottom padding sits inside the sheet content, on top of whatever inset
        // bottomSafeAreaPadding adds to the sheet itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp),
        ) {
            Text(
                text = "Preferred Microphone",
                color = AppTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
            )
            Text(
                text = "Select the microphone to use for dictation",
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 4.dp),
            )

            Spacer(modifier = Modifier.height(16.dp))

            if (hasMicrophones) {
                // weight(1f, fill = false) lets a short list take only its own height. A long list
                // is capped to the remaining space and scrolls, which keeps the Save button below
                // it reachable.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(microphones) { microphone ->
                        MobileMicrophoneItem(
                            microphone = microphone,
                            isSelected = microphone == temporarySelection,
                            onClick = { onSelect(microphone) },
                        )
                    }
                }
            } else {
                EmptyMicrophoneState(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Requires both a non-empty list and a selection; with an empty list the button stays
            // disabled even if a stale selection is still held.
            GradientButton(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = hasMicrophones && temporarySelection != null,
            ) {
                Text("Save")
            }
        }
    }
}

/**
 * Mobile row: a compact card showing name, optional description and a preferred badge, styled by
 * isSelected.
 */
@Composable
private fun MobileMicrophoneItem(
    microphone: Microphone,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The border brush comes from selectionGradientBrush for the given selection state, and the
    // border is drawn 2 dp wide when selected and 1 dp otherwise.
    val borderBrush = selectionGradientBrush(isSelected)

    val backgroundColor =
        if (isSelected) {
            AppTheme.colorScheme.primary.copy(alpha = 0.06f)
        } else {
            AppTheme.colorScheme.surfaceContainerLow
        }

    val borderWidth = if (isSelected) 2.dp else 1.dp

    // Background and border are applied before clickable and padding, so the touch target covers
    // the whole 12 dp rounded card and the 14 dp padding insets only the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .border(borderWidth, borderBrush, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left after the badge, so long names wrap
        // instead of pushing the badge off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = microphone.name,
                color = AppTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )

            // A blank description is omitted here, unlike the desktop row, which always renders
            // it.
            if (microphone.description.isNotBlank()) {
                Text(
                    text = microphone.description,
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // The preferred badge reflects microphone.isPreferred and is independent of the current
        // selection, so an unselected row can still carry it.
        if (microphone.isPreferred) {
            Text(
                text = "Preferred",
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFF22C55E),
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

@Composable
private fun DesktopMicrophoneDialog(
    modifier: Modifier = Modifier,
    microphones: List<Microphone>,
    hasMicrophones: Boolean,
    temporarySelection: Microphone?,
    onSelect: (Microphone) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // Dismissing the dialog, the close button and Cancel all route to the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier comes first, then a fixed 900 by 700 dp size and rounded clipping,
        // so a caller-supplied size is overridden by the later width and height.
        Surface(
            modifier =
                modifier
                    .width(900.dp)
                    .height(700.dp)
                    .clip(RoundedCornerShape(20.dp)),
            color = AppTheme.colorScheme.surfaceContainerLow,
            shadowElevation = 0.dp,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(32.dp),
            ) {
                // Header row: the title sits at the left and the close button at the right through
                // SpaceBetween.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Preferred Microphone",
                        color = AppTheme.colorScheme.onSurface,
                        style =
                            MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                    )

                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.size(40.dp),
                    ) {
                        Text("✕")
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                if (hasMicrophones) {
                    // weight(1f) makes the list fill all height between the header and the button
                    // row, which keeps the buttons pinned to the bottom of the 700 dp surface.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        items(microphones) { microphone ->
                            MicrophoneItem(
                                microphone = microphone,
                                isSelected = microphone == temporarySelection,
                                onClick = { onSelect(microphone) },
                            )
                        }
                    }
                } else {
                    // The empty state takes the same weighted space as the list would, so the
                    // button row stays in the same place.
                    EmptyMicrophoneState(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // spacedBy with Alignment.End groups Cancel and Save at the right edge with 16 dp
                // between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                ) {
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.width(120.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors =
                            ButtonDefaults.textButtonColors(
                                contentColor = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                            ),
                    ) {
                        Text("Cancel")
                    }

                    // Uses the same enablement rule as the mobile Save button.
                    ConstrastTextButton(
                        onClick = onSave,
                        modifier = Modifier.width(120.dp),
                        enabled = hasMicrophones && temporarySelection != null,
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        Text("Save")
                    }
                }
            }
        }
    }
}

/**
 * Shared placeholder used by both layouts when the microphone list is empty; callers supply its
 * size through the modifier.
 */
@Composable
private fun EmptyMicrophoneState(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the background and border, so size and outer padding
    // from the caller lie outside the rounded panel.
    Column(
        modifier =
            modifier
                .background(AppTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .border(
                    width = 1.dp,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 24.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "No microphones detected",
            color = AppTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Connect a microphone and reopen this dialog to choose it for dictation.",
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.65f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Desktop row card, internal rather than private, so other code in the module can call it. It
 * takes a modifier that is applied ahead of its own fill, background, border, click and padding
 * chain. When selected it uses a primary-tinted background, a 2 dp border from
 * selectionGradientBrush and a 20 dp inner padding. It always renders the description with a 4 dp
 * gap above it, even when blank, and it shows a longer preferred label than the mobile row.
 */
@Composable
internal fun MicrophoneItem(
    microphone: Microphone,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor =
        if (isSelected) {
            AppTheme.colorScheme.primary.copy(alpha = 0.1f)
        } else {
            AppTheme.colorScheme.surface
        }

    val brush = selectionGradientBrush(isSelected)

    val borderWidth = if (isSelected) 2.dp else 1.dp

    // The clickable modifier sits before padding, so the whole rounded card, including its
    // padding, responds to taps.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(12.dp))
                .border(borderWidth, brush, RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .padding(20.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = microphone.name,
                    color = AppTheme.colorScheme.onSurface,
                    style =
                        MaterialTheme.typography.titleMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                )

                Spacer(modifier = Modifier.height(4.dp))

                // No blank check here, so an empty description still leaves the 4 dp spacer and an
                // empty text line below the name.
                Text(
                    text = microphone.description,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium,
                    lineHeight = 18.sp,
                )
            }

            // The label is placed after the weighted column with 16 dp start padding, so it stays
            // at the row's right edge.
            if (microphone.isPreferred) {
                Text(
                    text = "Preferred microphone",
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color(0xFF22C55E),
                    style =
                        MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                )
            }
        }
    }
}
