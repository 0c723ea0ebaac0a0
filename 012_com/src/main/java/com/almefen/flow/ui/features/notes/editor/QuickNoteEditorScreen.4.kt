package com.almefen.flow.ui.features.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState.RecordingState
import com.almefen.flow.features.generated.resources.*
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.foundation.components.LoadingView
import com.almefen.flow.ui.foundation.components.MobileErrorView
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun DesktopQuickNoteEditorContent(
    state: QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit,
) {
    // Copied into a local val so the smart cast to non-null holds inside the when branch; the
    // property itself cannot be smart cast.
    val error = state.error
    // Loading is checked before error, so a retry that sets isLoading shows the spinner even if
    // the old error is still set. Retry sends Initialize rather than repeating the last action.
    when {
        state.isLoading -> LoadingView()
        error != null -> MobileErrorView(
            message = error,
            onRetry = { onEvent(QuickNoteEditorEvent.Initialize) },
        )
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colorScheme.background)
                    .padding(horizontal = 40.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        NotesBackButton(onBack = onBack)
                        Column {
                            // A blank title, including whitespace only, falls back to a label
                            // chosen by whether the note already exists, so the header is never
                            // empty.
                            Text(
                                text = state.title.ifBlank { if (state.isExistingNote) "Untitled Note" else "New Note" },
                                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                                color = AppTheme.colorScheme.onSurface,
                            )
                            // The date line is left out when createdAt is null, so the header
                            // shrinks to the title alone.
                            state.createdAt?.let { createdAt ->
                                Text(
                                    text = rememberFriendlyDate(createdAt),
                                    modifier = Modifier.padding(top = 4.dp),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                                )
                            }
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Delete is offered only for an existing note; a new one has nothing
                        // stored to remove.
                        if (state.isExistingNote) {
                            IconButton(onClick = { onEvent(QuickNoteEditorEvent.DeleteNote) }) {
                                Icon(
                                    imageVector = Icons.Rounded.Delete,
                                    contentDescription = "Delete",
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                        // Save sends UpdateContent with the editor's current markdown first, then
                        // SaveNote, so the save works on what is on screen rather than the last
                        // content event. Reversing the two would save stale text. Saving is
                        // blocked while a save is in flight, while the editor's plain text is
                        // blank (so formatting alone with no text cannot be saved), and during
                        // recording.
                        TextButton(
                            onClick = {
                                // Sync latest markdown before saving
                                onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.getMarkdown()))
                                onEvent(QuickNoteEditorEvent.SaveNote)
                            },
                            enabled = !state.isSaving &&
                                editorContentState.plainText.isNotBlank() &&
                                state.recordingState != RecordingState.RECORDING,
                        ) {
                            // Order decides the label when several states hold: saving wins over
                            // recording, and recording over processing. While processing the
                            // button stays enabled but reads as a wait label; only RECORDING
                            // disables it.
                            when {
                                state.isSaving -> Text(stringResource(Res.string.common_saving))
                                state.recordingState == RecordingState.RECORDING -> Text(stringResource(Res.string.common_stop))
                                state.recordingState == RecordingState.PROCESSING -> Text(stringResource(Res.string.common_wait))
                                state.isExistingNote -> Text(stringResource(Res.string.common_update))
                                else -> Text(stringResource(Res.string.common_save))
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // expanded is always true on this layout, so the editor takes the full remaining
                // height below the header.
                EditorSurface(
                    state = state,
                    richTextState = richTextState,
                    editorContentState = editorContentState,
                    onEvent = onEvent,
                    expanded = true
                )
            }
        }
    }
}
