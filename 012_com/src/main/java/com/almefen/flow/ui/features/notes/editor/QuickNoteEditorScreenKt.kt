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
import androidx.compose.material.icons.filled.Delete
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
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.foundation.components.MobileErrorView
import com.almefen.flow.ui.foundation.components.LoadingView
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * The mobile editor content, laid out as a column with a title row (back button, title,
 * and the delete and save actions) followed by the creation date and the editor surface.
 */
@Composable
private fun MobileQuickNoteEditorContent(
    state: QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit,
) {
    // Loading takes priority over both the error view and the content. Nothing else is composed
    // until loading finishes.
    if (state.isLoading) {
        LoadingView()
        return
    }

    // A non-null error replaces the whole editor. Retry sends Initialize again rather than any
    // save or load event of its own.
    state.error?.let { errorMessage ->
        MobileErrorView(errorMessage = errorMessage, onRetry = { onEvent(QuickNoteEditorEvent.Initialize) })
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.background)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶栏：返回按钮 + 标题 + 操作
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            NotesBackButton(onClick = onBack)
            Text(
                text = state.title.ifBlank { if (state.isExistingNote) "Note" else "New Note" },
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                color = AppTheme.colorScheme.onSurface
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Delete appears only for existing notes, since a new note has nothing stored to
                // delete yet.
                if (state.isExistingNote) {
                    IconButton(onClick = {
                        onEvent(QuickNoteEditorEvent.DeleteNote)
                    }) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "Delete note",
                            tint = MaterialTheme.colorScheme.error
                        )
                    }
                }
                // Before saving, the editor's current markdown is pushed with UpdateContent so
                // SaveNote acts on what is on screen. The two events are sent in this order on
                // purpose, and swapping them would save the earlier content.
                TextButton(
                    onClick = {
                        onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                        onEvent(QuickNoteEditorEvent.SaveNote)
                    },
                    enabled = !state.isSaving &&
                            editorContentState.plainText.isNotBlank() &&
                            state.recordingState != QuickNoteEditorState.RecordingState.RECORDING
                ) {
                    Text(text = if (state.isSaving) "Saving..." else "Save")
                }
            }
        }

        // The date row is left out entirely when createdAt is null, as with an unsaved note.
        state.createdAt?.let { date ->
            val dateText = rememberFriendlyDate(date)
            Text(
                text = dateText,
                style = MaterialTheme.typography.bodySmall,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                modifier = Modifier.padding(start = 4.dp, top = 4.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The editor is always expanded on mobile, so it fills the space below the header.
        EditorSurface(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = onEvent,
            expanded = true
        )
    }
}
