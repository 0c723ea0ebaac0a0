package com.almefen.flow.ui.features.notes.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.stop
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

// Small state accessors, recomposition helpers and the composable pieces of the
// mobile, desktop, card and surface layouts of the quick note editor screen.

private fun quickNoteState(
    stateDelegate: State<com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState>
): com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState = stateDelegate.value

/**
 * Re-enters the whole screen composable with the given view model, which is passed through
 * unchanged even when it is null.
 */
@Composable
private fun screenRecompose(viewModel: QuickNoteEditorViewModel?) {
    QuickNoteEditorScreen(viewModel)
}

/**
 * Reads go through the MutableState, so a composable calling this during composition recomposes
 * whenever the stored transcription changes.
 */
private fun readLastAppliedTranscription(delegate: MutableState<String>): String = delegate.value

/**
 * Writing a new value to the MutableState schedules recomposition of every reader. Writing an
 * equal string is a no-op under the default structural equality.
 */
private fun writeLastAppliedTranscription(
    delegate: MutableState<String>,
    value: String
) {
    delegate.value = value
}

/**
 * As with the transcription accessors, reading here subscribes the caller to changes in the
 * pre-recording text.
 */
private fun readPreRecordingText(delegate: MutableState<String>): String = delegate.value

private fun writePreRecordingText(
    delegate: MutableState<String>,
    value: String
) {
    delegate.value = value
}

/**
 * Returns the current EditorContentState. Replacing it through the writer below, rather than
 * mutating it, is what lets readers observe the change.
 */
private fun readContentState(delegate: MutableState<EditorContentState>): EditorContentState = delegate.value

private fun writeContentState(
    delegate: MutableState<EditorContentState>,
    state: EditorContentState
) {
    delegate.value = state
}

/**
 * A thin wrapper that forwards all five arguments to the mobile layout in the same order. The two
 * variants below are identical and should be changed together.
 */
@Composable
private fun mobileContentRedrawNested(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    MobileQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

@Composable
private fun RowScope.mobileSaveLabel(state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState) {
    // While saving, the label becomes "Saving..." and is dimmed to 35% alpha of onSurface.
    // Otherwise it shows "Save" in the primary colour. The desktop label repeats this logic, so
    // keep them in sync.
    Text(
        text = if (state.isSaving) "Saving..." else "Save",
        color = if (!state.isSaving) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    )
}

@Composable
private fun mobileContentRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    MobileQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

@Composable
private fun mobileContentRedrawAlt(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    MobileQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

/**
 * A thin wrapper that forwards unchanged to the desktop layout. The two variants below have the
 * same body.
 */
@Composable
private fun desktopContentRedrawNested(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    DesktopQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

@Composable
private fun RowScope.desktopSaveLabel(state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState) {
    // This mirrors the mobile save label exactly, including the 0.35 alpha used while saving.
    Text(
        text = if (state.isSaving) "Saving..." else "Save",
        color = if (!state.isSaving) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    )
}

@Composable
private fun desktopContentRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    DesktopQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

@Composable
private fun desktopContentRedrawAlt(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit
) {
    DesktopQuickNoteEditorContent(state, richTextState, editorContentState, onEvent, onBack)
}

@Composable
private fun quickNoteCardRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit
) {
    // The card takes no onBack, unlike the mobile and desktop layouts.
    QuickNoteEditorCard(state, richTextState, editorContentState, onEvent)
}

@Composable
private fun editorIcon(isRecording: Boolean) {
    // The icon and its accessibility description both name the action a tap performs: stop while
    // recording, start otherwise.
    Icon(
        painter = painterResource(
            if (isRecording) Res.drawable.stop else Res.drawable.ic_microphone
        ),
        contentDescription = if (isRecording) "Stop recording" else "Start recording",
        modifier = Modifier.size(18.dp)
    )
}

@Composable
private fun editorStatusText(isRecording: Boolean, isBusy: Boolean) {
    // Order matters here. Recording takes precedence over busy, so if both flags are true the text
    // shows "Listening...". The placeholder appears only when neither flag is set.
    Text(
        text = when {
            isRecording -> "Listening..."
            isBusy -> "Processing your note..."
            else -> "Start typing or record your thoughts..."
        },
        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    )
}

@Composable
private fun editorSurfaceRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    expanded: Boolean
) {
    // `expanded` is passed straight through to EditorSurface without being read here.
    EditorSurface(state, richTextState, editorContentState, onEvent, expanded)
}
