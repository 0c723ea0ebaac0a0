package com.almefen.flow.ui.features.notes.editor

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.OutlinedRichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState
import com.almefen.flow.ui.features.notes.common.RichTextToolbar
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun QuickNoteEditorScreen(
    viewModel: QuickNoteEditorViewModel,
    onNavigateBack: (() -> Unit)? = null,
    onNavigateToSettings: (() -> Unit)? = null,
    onLaunchOverlay: () -> Unit,
    onRequestPermission: () -> Unit,
    entryPoint: QuickNoteEntryPoint = QuickNoteEntryPoint.Note,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val focusRequester = remember { FocusRequester() }

    // Remembered flag so an overlay launch starts recording at most once per composition. Without
    // it, each later change of canRecord back to true would start a new recording.
    var hasAutoRecorded by remember { mutableStateOf(false) }
    // Re-runs when canRecord flips, so an overlay launch that opens before recording is possible
    // still auto-starts once canRecord becomes true. This path skips the permission check that
    // handleEvent applies to StartRecording.
    LaunchedEffect(entryPoint, state.canRecord) {
        if (entryPoint == QuickNoteEntryPoint.Overlay && !hasAutoRecorded && state.canRecord) {
            hasAutoRecorded = true
            viewModel.onEvent(QuickNoteEditorEvent.StartRecording)
        }
    }

    val richTextState = rememberRichTextState()
    val editorContentState = rememberEditorContentState(richTextState)

    val handleEvent: (QuickNoteEditorEvent) -> Unit = { event ->
        when (event) {
            QuickNoteEditorEvent.StartRecording -> {
                // Without permission the request is delegated to the host and no event reaches the
                // view model. With permission, StartRecording is sent only while canRecord holds,
                // so a tap in any other state does nothing.
                if (state.hasRecordPermission) {
                    if (state.canRecord) {
                        viewModel.onEvent(QuickNoteEditorEvent.StartRecording)
                    }
                } else {
                    onRequestPermission()
                }
            }

            QuickNoteEditorEvent.StopRecording -> {
                viewModel.onEvent(QuickNoteEditorEvent.StopRecording)
            }

            QuickNoteEditorEvent.EnhanceTranscription -> {
                // Prefers the view model's current content and falls back to the editor's markdown
                // only when that is blank. For example, currentContent "  " with editor markdown
                // "**hi**" enhances "**hi**".
                val textToEnhance =
                        state.currentContent.trim().ifBlank { editorContentState.markdown.trim() }
                // The editor markdown is pushed to the view model before enhancing, so the stored
                // content matches what the user sees even when the enhanced text came from
                // currentContent.
                viewModel.onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                viewModel.enhanceText(textToEnhance)
            }

            // Content is synced before SaveNote so the save uses the latest editor markdown rather
            // than whatever the view model last held. Reversing the two events would save stale
            // content.
            QuickNoteEditorEvent.SaveNote -> {
                viewModel.onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                viewModel.onEvent(QuickNoteEditorEvent.SaveNote)
            }

            else -> viewModel.onEvent(event)
        }
    }

    // This screen always reports the overlay as available and visible, and gives it a no-op start
    // handler. A missing settings callback becomes a no-op so the local never holds null.
    CompositionLocalProvider(
            LocalOverlayAvailable provides true,
            LocalQuickNoteLaunchHandler provides onLaunchOverlay,
            LocalOverlayStartHandler provides {},
            LocalOverlayVisibilityState provides MutableStateFlow(true),
            LocalNavigateToSettings provides (onNavigateToSettings ?: {})
    ) {
        QuickNoteEditorContent(
                state = state,
                richTextState = richTextState,
                editorContentState = editorContentState,
                snackbarHostState = snackbarHostState,
                onEvent = handleEvent,
                focusRequester = focusRequester,
                onNavigateBack = onNavigateBack
        )
    }
}

// Editor card: formatting toolbar, rich text input, status line and record/enhance/save actions.
@Composable
private fun EditorSurface(
        state: QuickNoteEditorState,
        richTextState: RichTextState,
        editorContentState: EditorContentState,
        onEvent: (QuickNoteEditorEvent) -> Unit,
        expanded: Boolean,
) {
    // Recording is tracked separately from busy. Recording keeps the editor editable, while any
    // busy flag makes it read-only.
    val isRecording = state.recordingState == QuickNoteEditorState.RecordingState.RECORDING
    // Mirrors showProcessingIndicator; both must list the same flags or the indicator and the
    // disabled controls will disagree.
    val isBusy = state.isTranscribing || state.isProcessing || state.isSaving
    val plainTextContent = editorContentState.plainText

    Box(
            modifier =
                    Modifier.fillMaxWidth()
                            .background(AppTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                            .border(
                                    1.dp,
                                    AppTheme.colorScheme.outline.copy(alpha = 0.12f),
                                    RoundedCornerShape(16.dp)
                            )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            RichTextToolbar(richTextState)
            Spacer(Modifier.height(4.dp))

            // Expanded mode gives the editor a taller fixed height. Both heights are fixed, so
            // long notes scroll inside the editor.
            val editorHeight = if (expanded) 420.dp else 150.dp

            OutlinedRichTextEditor(
                    state = richTextState,
                    modifier = Modifier.fillMaxWidth().height(editorHeight),
                    readOnly = isBusy,
                    shape = RoundedCornerShape(12.dp),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = AppTheme.colorScheme.onSurface,
                        lineHeight = 22.sp,
                    ),
                    colors = RichTextEditorDefaults.outlinedRichTextEditorColors(
                        containerColor = Color.Transparent,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                    ),
                    placeholder = {
                        Text(
                                text =
                                        if (isRecording) "Recording your voice..."
                                        else "",
                                style =
                                        MaterialTheme.typography.bodyMedium.copy(
                                                color =
                                                        AppTheme.colorScheme.onSurfaceVariant
                                                                .copy(alpha = 0.5f),
                                                fontSize = 22.sp
                                        )
                        )
                    }
            )

            // The status row is only composed while recording or busy, so the layout shifts by its
            // height when that state changes.
            if (isRecording || isBusy) {
                Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                            modifier =
                                    Modifier.size(6.dp)
                                            .background(
                                                    color =
                                                            if (isRecording) Color.Red
                                                            else AppTheme.colorScheme.primary,
                                                    shape = CircleShape
                                            )
                    )
                    // Order sets priority when several flags are true. Recording wins, then
                    // transcribing, processing and saving. The empty fallback cannot show, because
                    // the row is only composed when one of these holds.
                    val statusText =
                            when {
                                isRecording -> "Recording... ${state.recordingDuration}"
                                state.isTranscribing -> "Transcribing..."
                                state.isProcessing -> "Processing..."
                                state.isSaving -> "Saving..."
                                else -> ""
                            }
                    val statusColor =
                            if (isRecording) Color.Red.copy(alpha = 0.8f)
                            else AppTheme.colorScheme.primary.copy(alpha = 0.8f)
                    Text(
                            text = statusText,
                            color = statusColor,
                            style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Recording is also blocked while saving, but not while transcribing or
                    // processing. This same flag disables the stop action, so a recording cannot
                    // be stopped from here during a save.
                    val canRecord = state.canRecord && !state.isSaving
                    IconButton(
                            onClick = {
                                if (isRecording) {
                                    onEvent(QuickNoteEditorEvent.StopRecording)
                                } else {
                                    onEvent(QuickNoteEditorEvent.StartRecording)
                                }
                            },
                            enabled = canRecord,
                            modifier = Modifier.size(36.dp),
                            colors =
                                    IconButtonDefaults.iconButtonColors(
                                            containerColor =
                                                    if (isRecording)
                                                            Color.Red.copy(
                                                                    alpha = 0.1f
                                                            )
                                                            else
                                                            AppTheme.colorScheme.primaryContainer
                                                                    .copy(alpha = 0.9f),
                                            contentColor =
                                                    if (isRecording) Color.Red
                                                    else AppTheme.colorScheme.onPrimaryContainer,
                                            disabledContainerColor =
                                                    AppTheme.colorScheme.surfaceVariant.copy(
                                                            alpha = 0.3f
                                                    ),
                                            disabledContentColor =
                                                    AppTheme.colorScheme.onSurface.copy(
                                                            alpha = 0.3f
                                                    )
                                    )
                    ) {
                        Icon(
                                imageVector =
                                        if (isRecording) Icons.Default.Stop
                                        else Icons.Default.Mic,
                                contentDescription =
                                        if (isRecording) "Stop" else "Record",
                                tint = Color.Unspecified
                        )
                    }

                    // Enhance needs the state's own canEnhance and no busy flag. It is not blocked
                    // during recording, since isBusy excludes recording.
                    val canEnhance = state.canEnhance && !isBusy
                    Box(
                            modifier =
                                    Modifier.clickable(
                                                    enabled = canEnhance,
                                                    onClick = {
                                                        onEvent(
                                                                QuickNoteEditorEvent
                                                                        .EnhanceTranscription
                                                        )
                                                    }
                                            )
                                            .background(
                                                    color =
                                                            if (canEnhance)
                                                                    AppTheme
                                                                            .colorScheme
                                                                            .secondaryContainer
                                                            else
                                                                    AppTheme.colorScheme
                                                                            .surfaceVariant
                                                                            .copy(alpha = 0.3f),
                                                    shape = RoundedCornerShape(8.dp)
                                            )
                                            .padding(
                                                    horizontal = 14.dp,
                                                    vertical = 10.dp
                                            )
                    ) {
                        Text(
                                text = "Enhance",
                                color =
                                        if (canEnhance)
                                                AppTheme.colorScheme.onSecondaryContainer
                                        else AppTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                                style =
                                        MaterialTheme.typography.bodySmall.copy(
                                                fontWeight = FontWeight.Medium
                                        )
                        )
                    }
                }

                // Save depends on the editor's plain text, not the view model content.
                // Formatting-only markup with blank text therefore cannot be saved.
                val canSave = !isBusy && plainTextContent.isNotBlank()
                Box(
                        modifier =
                                Modifier.clickable(
                                                enabled = canSave,
                                                onClick = {
                                                    onEvent(
                                                            QuickNoteEditorEvent.UpdateContent(
                                                                    editorContentState.markdown
                                                            )
                                                    )
                                                    onEvent(QuickNoteEditorEvent.SaveNote)
                                                }
                                        )
                                        .background(
                                                color =
                                                        if (canSave) AppTheme.colorScheme.primary
                                                        else
                                                                AppTheme.colorScheme
                                                                        .surfaceVariant
                                                                        .copy(alpha = 0.3f),
                                                shape = RoundedCornerShape(8.dp)
                                        )
                                        .padding(
                                                horizontal = 20.dp,
                                                vertical = 10.dp
                                        )
                ) {
                    Text(
                            text = "Save",
                            color =
                                    if (canSave) AppTheme.colorScheme.onPrimary
                                    else AppTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                            style =
                                    MaterialTheme.typography.bodyMedium.copy(
                                            fontWeight = FontWeight.Medium
                                    )
                    )
                }
            }
        }
    }
}

/**
 * One snapshot of the editor in three forms. plainText drives the Save check, markdown is what
 * gets stored and enhanced, and htmlContent is kept in step with both.
 */
@Immutable
private data class EditorContentState(
        val plainText: String,
        val htmlContent: String,
        val markdown: String
)

@Composable
private fun rememberEditorContentState(richTextState: RichTextState): EditorContentState {
    /**
     * These start empty, so until the first emission is collected plainText is "" and Save stays
     * disabled even if the editor already holds text.
     */
    var plainText by remember { mutableStateOf("") }
    var htmlContent by remember { mutableStateOf("") }
    var markdown by remember { mutableStateOf("") }

    /**
     * Keyed on richTextState so the collector restarts only when the editor state object changes.
     * snapshotFlow re-reads all three serialisations whenever the rich text changes, and
     * distinctUntilChanged drops emissions where the triple is equal, so unchanged content causes
     * no state writes. Plain text, HTML and markdown are produced in one read, so the three fields
     * always come from the same snapshot.
     */
    LaunchedEffect(richTextState) {
        snapshotFlow {
                    Triple(
                            richTextState.annotatedString.text,
                            richTextState.toHtml(),
                            richTextState.toMarkdown()
                    )
                }
                .distinctUntilChanged()
                .collect { (newPlain, newHtml, newMarkdown) ->
                    plainText = newPlain
                    htmlContent = newHtml
                    markdown = newMarkdown
                }
    }

    /**
     * A new EditorContentState is built on every recomposition. Callers that capture it in a
     * lambda read whichever copy was current when that lambda was created.
     */
    return EditorContentState(
            plainText = plainText,
            htmlContent = htmlContent,
            markdown = markdown
    )
}

/**
 * Exposed for tests. This is the busy predicate that EditorSurface computes inline as isBusy.
 */
@VisibleForTesting
internal fun QuickNoteEditorState.showProcessingIndicator(): Boolean =
        isTranscribing || isProcessing || isSaving
