package com.almefen.flow.ui.features.notes.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState
import com.almefen.flow.ui.features.common.LocalUiErrorReporter
import com.almefen.flow.ui.features.common.setMarkdownSafely

// Builds the rich text state and keeps it in step with the note's content, recording state and
// transcriptions.
@Composable
private fun rememberEditorRichTextState(
    state: QuickNoteEditorState,
): RichTextState {
    val reportError = LocalUiErrorReporter.current
    val richTextState = rememberRichTextState()

    // Use mutableStateOf for proper Compose observation
    var lastAppliedTranscription by remember { mutableStateOf("") }
    var preRecordingText by remember { mutableStateOf("") }

    // Sync content from state to RichTextState
    LaunchedEffect(state.noteId, state.content) {
        richTextState.setMarkdownSafely(state.content, reportError)
        // Resetting lets the next live transcription be inserted in full rather than compared
        // against text from before the content changed.
        lastAppliedTranscription = ""
    }

    // Capture pre-recording content when recording starts
    LaunchedEffect(state.recordingState) {
        if (state.recordingState == QuickNoteEditorState.RecordingState.RECORDING) {
            // Plain text is captured, so any formatting present before recording is lost when the
            // enhanced transcription replaces the content.
            preRecordingText = richTextState.annotatedString.text
        }
    }

    // Handle live transcriptions
    LaunchedEffect(state.originalTranscription) {
        if (state.originalTranscription.isNotBlank() && state.originalTranscription != lastAppliedTranscription) {
            // Only the new suffix is appended when the transcription grows from the last applied
            // one, e.g. "hello" then "hello world" inserts " world"; otherwise the whole
            // transcription is inserted again.
            val delta = if (lastAppliedTranscription.isNotBlank() && state.originalTranscription.startsWith(lastAppliedTranscription)) {
                state.originalTranscription.removePrefix(lastAppliedTranscription)
            } else {
                state.originalTranscription
            }

            if (delta.isNotBlank()) {
                richTextState.addTextAfterSelection(delta)
            }
            // Recorded even when the delta is blank, so whitespace-only growth is not appended
            // later.
            lastAppliedTranscription = state.originalTranscription
        }
    }

    // Handle enhanced transcriptions
    LaunchedEffect(state.enhancedTranscription) {
        if (state.enhancedTranscription.isNotBlank() && state.enhancedTranscription != lastAppliedTranscription) {
            val fullContent = if (preRecordingText.isNotBlank()) {
                "$preRecordingText\n\n${state.enhancedTranscription}"
            } else {
                state.enhancedTranscription
            }

            // Replaces the whole editor content, discarding live deltas, with the text from before
            // recording plus the enhanced version, separated by a blank line.
            richTextState.setMarkdownSafely(fullContent, reportError)
            lastAppliedTranscription = state.enhancedTranscription
        }
    }

    return richTextState
}
