/*
 * Renders the quick note editor in Compose, with two entry points. One is a screen that takes an
 * injected view model and picks a mobile or desktop layout. The other is a host screen that passes
 * record, enhance and save events through a local handler and sets up the overlay composition
 * locals. Both build a RichTextState with rememberEditorRichTextState, which writes the view
 * model's note content, live transcriptions and enhanced transcriptions into the editor. They then
 * derive a plain text, HTML and markdown snapshot of it with rememberEditorContentState. The save
 * and enhance actions send UpdateContent with the editor's markdown before their own event, and
 * every layout ends in EditorSurface, whose buttons are enabled from the state's flags.
 */
package com.almefen.flow.ui.features.notes.editor

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEffect
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState.RecordingState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.ui.features.common.LocalUiErrorReporter
import com.almefen.flow.ui.features.common.setMarkdownSafely
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.features.notes.common.RichTextToolbar
import com.almefen.flow.ui.foundation.components.LoadingView
import com.almefen.flow.ui.foundation.components.MobileErrorView
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.common_save
import com.almefen.flow.ui.foundation.resources.common_saving
import com.almefen.flow.ui.foundation.resources.common_stop
import com.almefen.flow.ui.foundation.resources.common_update
import com.almefen.flow.ui.foundation.resources.common_wait
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.stop
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.OutlinedRichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.focus.focusRequester
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Scaffold
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

// Wires the view model, navigation and the rich text state to the mobile or desktop editor content.
@Composable
fun QuickNoteEditorScreen(
    viewModel: QuickNoteEditorViewModel = koinViewModel<QuickNoteEditorViewModel>(),
) {
    // Read once here and captured both by the effect collector and by the onBack lambdas below.
    val mainNavController = LocalMainNavController.current
    // Collection only runs while the lifecycle is at least STARTED, so `state` holds the last
    // value emitted while the screen was active.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The rich text state must exist before the content snapshot, because
    // rememberEditorContentState observes this exact instance.
    val richTextState: RichTextState = rememberEditorRichTextState(state)
    val editorContentState: EditorContentState = rememberEditorContentState(richTextState)

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition. The error views send Initialize again on retry.
    LaunchedEffect(Unit) {
        viewModel.onEvent(QuickNoteEditorEvent.Initialize)
    }

    // Observe editor effects for the lifetime of the screen
    LaunchedEffect(Unit) {
        // Suspends for as long as the screen is composed. Only OnNavigationFinished is acted on
        // here, and any other effect is ignored.
        viewModel.effect.collect { effect ->
            if (effect is QuickNoteEditorEffect.OnNavigationFinished) {
                // Reset is sent before the pop, in the same order as the onBack lambdas below, so
                // the view model receives it while this screen is still composed.
                viewModel.onEvent(QuickNoteEditorEvent.Reset)
                mainNavController.popBackStack()
            }
        }
    }

    // Both layouts get the same rich text state, content snapshot and callbacks, so switching
    // layouts keeps the editor's text.
    if (isMobileDevice()) {
        // remember keyed on the view model (and the nav controller for onBack) keeps each lambda
        // the same object across recompositions until a key changes.
        MobileQuickNoteEditorContent(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = remember(viewModel) { viewModel::onEvent},
            onBack = remember(viewModel, mainNavController) { { viewModel.onEvent(QuickNoteEditorEvent.Reset); mainNavController.popBackStack()} }
        )
    } else {
        // Same callbacks as the mobile branch. Only the layout differs.
        DesktopQuickNoteEditorContent(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = remember(viewModel) { viewModel::onEvent},
            onBack = remember(viewModel, mainNavController) { { viewModel.onEvent(QuickNoteEditorEvent.Reset); mainNavController.popBackStack()} }
        )
    }

}

// Builds the rich text state and keeps it in step with the note's content, recording state and
// transcriptions.
@Composable
private fun rememberEditorRichTextState(
    state: QuickNoteEditorState,
): RichTextState {
    // Passed to setMarkdownSafely with every markdown string this function writes into the editor.
    val reportError = LocalUiErrorReporter.current
    // One editor state per composition of the caller. Every effect below writes into this same
    // instance.
    val richTextState = rememberRichTextState()

    // Use mutableStateOf for proper Compose observation
    var lastAppliedTranscription by remember { mutableStateOf("") }
    // lastAppliedTranscription, declared above, records the last transcription written into the
    // editor, whether live or enhanced, so repeats and already-inserted prefixes are skipped.
    // preRecordingText holds the editor's markdown from the most recent start of recording, and it
    // stays until the next start.
    var preRecordingText by remember { mutableStateOf("") }

    // Sync content from state to RichTextState
    LaunchedEffect(state.noteId, state.content) {
        // Runs on first composition and whenever the note id or stored content changes. It
        // replaces the whole editor text and clears lastAppliedTranscription, so the next live
        // transcription is inserted whole rather than as a delta against text that is no longer
        // there.
        richTextState.setMarkdownSafely(state.content, reportError)
        lastAppliedTranscription = ""
    }

    // Capture pre-recording content when recording starts
    LaunchedEffect(state.recordingState) {
        // Only entering RECORDING captures the text. Moving to other states leaves
        // preRecordingText as it was.
        if (state.recordingState == QuickNoteEditorState.RecordingState.RECORDING) {
            // The note's markdown is kept, so its formatting stays when the enhanced transcription
            // replaces the content.
            preRecordingText = richTextState.toMarkdown()
        }
    }

    // Handle live transcriptions
    LaunchedEffect(state.originalTranscription) {
        // Blank transcriptions, and one equal to the last applied text, change nothing.
        if (state.originalTranscription.isNotBlank() && state.originalTranscription != lastAppliedTranscription) {
            // Only the new tail is inserted when the transcription extends the last applied one.
            // For example, last "hello" and now "hello world" gives delta " world". If the
            // recognizer revised earlier words, as with last "hello" and now "hallo there", the
            // prefix check fails and the whole "hallo there" is inserted.
            val delta = if (lastAppliedTranscription.isNotBlank() && state.originalTranscription.startsWith(lastAppliedTranscription)) {
                state.originalTranscription.removePrefix(lastAppliedTranscription)
            } else {
                state.originalTranscription
            }

            // A whitespace-only delta is not inserted, yet the full transcription is still
            // recorded as applied on the next line.
            if (delta.isNotBlank()) {
                // Inserted at the selection rather than replacing the content, so text typed
                // during recording stays in place.
                richTextState.addTextAfterSelection(delta)
            }
            lastAppliedTranscription = state.originalTranscription
        }
    }

    // Handle enhanced transcriptions
    LaunchedEffect(state.enhancedTranscription) {
        // Compared against the same lastAppliedTranscription as the live path, so an enhanced text
        // equal to the last live text is not reapplied.
        if (state.enhancedTranscription.isNotBlank() && state.enhancedTranscription != lastAppliedTranscription) {
            val fullContent = if (preRecordingText.isNotBlank()) {
                "$preRecordingText\n\n${state.enhancedTranscription}"
            } else {
                state.enhancedTranscription
            }

            // Replaces the whole editor content, including any live transcription inserted during
            // recording, with the combined markdown.
            richTextState.setMarkdownSafely(fullContent, reportError)
            lastAppliedTranscription = state.enhancedTranscription
        }
    }

    // Callers pass this to rememberEditorContentState and to the layouts, which share the one
    // instance.
    return richTextState
}

/**
 * Desktop layout. It shows a loading view, or an error view whose retry sends Initialize, or else
 * a header and the expanded editor surface. The header holds the back button, title, date, delete
 * and the save or update button.
 */
@Composable
private fun DesktopQuickNoteEditorContent(
    state: QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (QuickNoteEditorEvent) -> Unit,
    onBack: () -> Unit,
) {
    // Copied into a local so the `when` branch below can use it as a non-null String.
    val error = state.error
    when {
        // Loading is checked first, so an error is only shown once loading has finished.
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
                        NotesBackButton(onClick = onBack)
                        Column {
                            // A blank title falls back to "Untitled Note" for a stored note and to
                            // "New Note" otherwise.
                            Text(
                                text = state.title.ifBlank { if (state.isExistingNote) "Untitled Note" else "New Note" },
                                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                                color = AppTheme.colorScheme.onSurface,
                            )
                            // The date line appears only when the note has a creation time.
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
                        // Delete is offered only for notes that already exist.
                        if (state.isExistingNote) {
                            IconButton(onClick = { onEvent(QuickNoteEditorEvent.DeleteNote) }) {
                                Icon(
                                    imageVector = Icons.Rounded.Delete,
                                    contentDescription = "Delete",
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                        // Enabled only when no save is running, the editor's plain text is
                        // non-blank and no recording is running. The markdown is sent first, so
                        // SaveNote acts on what is on screen.
                        TextButton(
                            onClick = {
                                // Sync latest markdown before saving
                                onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                                onEvent(QuickNoteEditorEvent.SaveNote)
                            },
                            enabled = !state.isSaving &&
                                editorContentState.plainText.isNotBlank() &&
                                state.recordingState != RecordingState.RECORDING,
                        ) {
                            // Branch order sets the label's priority. Saving beats recording,
                            // recording beats processing, and processing beats update or save.
                            // During PROCESSING the wait label shows, while the enabled check
                            // above only looks at RECORDING.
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

                // Fixed gap between the header and the editor card.
                Spacer(modifier = Modifier.height(16.dp))

                // expanded = true selects the 420.dp editor height in EditorSurface.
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

/**
 * Host entry for the editor, given a view model and callbacks. It starts recording once by itself
 * when opened from the overlay. Record, enhance and save events go through a local handler that
 * checks permission and syncs the editor's markdown first. It provides the overlay composition
 * locals to QuickNoteEditorContent.
 */
@Composable
fun QuickNoteEditorScreen(
    viewModel: QuickNoteEditorViewModel,
    onNavigateBack: (() -> Unit)? = null,
    onNavigateToSettings: (() -> Unit)? = null,
    onLaunchOverlay: () -> Unit,
    onRequestPermission: () -> Unit,
    entryPoint: QuickNoteEntryPoint = QuickNoteEntryPoint.Note,
) {
    // Delegated with `by`, so the lambdas below read the current state value each time they run,
    // not the value from when they were created.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered so the snackbar queue survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Attached to the content column in QuickNoteEditorContent.
    val focusRequester = remember { FocusRequester() }

    // Remembered so the automatic start happens at most once while this composable stays in
    // composition, even if canRecord later turns false and true again.
    var hasAutoRecorded by remember { mutableStateOf(false) }
    // Keyed on canRecord so that, when recording is not yet possible at first, the effect runs
    // again once it becomes possible. For example, canRecord false then true sends StartRecording
    // on the second run.
    LaunchedEffect(entryPoint, state.canRecord) {
        if (entryPoint == QuickNoteEntryPoint.Overlay && !hasAutoRecorded && state.canRecord) {
            hasAutoRecorded = true
            // Sent straight to the view model, not through handleEvent, so hasRecordPermission is
            // not consulted here. canRecord is the only gate.
            viewModel.onEvent(QuickNoteEditorEvent.StartRecording)
        }
    }

    // Same content and transcription syncing as the other screen, so both entries keep the editor
    // in step with the view model in the same way.
    val richTextState = rememberEditorRichTextState(state)
    val editorContentState = rememberEditorContentState(richTextState)

    // Intercepts four events and forwards every other event unchanged to the view model.
    val handleEvent: (QuickNoteEditorEvent) -> Unit = { event ->
        when (event) {
            QuickNoteEditorEvent.StartRecording -> {
                // Without permission, only the permission request is made and no event is sent.
                // With permission but canRecord false, nothing happens.
                if (state.hasRecordPermission) {
                    if (state.canRecord) {
                        viewModel.onEvent(QuickNoteEditorEvent.StartRecording)
                    }
                } else {
                    onRequestPermission()
                }
            }

            QuickNoteEditorEvent.StopRecording -> {
                // Stop is forwarded unconditionally.
                viewModel.onEvent(QuickNoteEditorEvent.StopRecording)
            }

            QuickNoteEditorEvent.EnhanceTranscription -> {
                // Prefers the editor's markdown and falls back to the view model's current content
                // only when that is blank. For example, editor markdown "  " with currentContent
                // "**hi**" enhances "**hi**".
                val textToEnhance =
                        editorContentState.markdown.trim().ifBlank { state.currentContent.trim() }
                // The untrimmed markdown is stored in the view model first, while enhanceText
                // receives the trimmed text chosen above.
                viewModel.onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                // The EnhanceTranscription event itself is not forwarded. Enhancement starts
                // through this direct call.
                viewModel.enhanceText(textToEnhance)
            }

            QuickNoteEditorEvent.SaveNote -> {
                // Markdown is synced before SaveNote so the save uses the editor's current text.
                viewModel.onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
                viewModel.onEvent(QuickNoteEditorEvent.SaveNote)
            }

            else -> viewModel.onEvent(event)
        }
    }

    // These are static locals, so a changed value recomposes all of the content below rather than
    // only its readers. The overlay start handler is a no-op here, and a null settings callback
    // becomes a no-op too.
    CompositionLocalProvider(
            LocalOverlayAvailable provides true,
            LocalQuickNoteLaunchHandler provides onLaunchOverlay,
            LocalOverlayStartHandler provides {},
            LocalOverlayVisibilityState provides MutableStateFlow(true),
            LocalNavigateToSettings provides (onNavigateToSettings ?: {})
    ) {
        // handleEvent is passed down, so the card's buttons reach the view model only through the
        // interception above.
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

/** Where the quick note editor was opened from: the notes list, or the bubble overlay (which starts recording). */
enum class QuickNoteEntryPoint { Note, Overlay }

/**
 * Defaults apply where no provider is above. The overlay is reported unavailable, the three
 * handler locals do nothing, and the visibility flow below holds false.
 */
val LocalOverlayAvailable = staticCompositionLocalOf { false }
val LocalQuickNoteLaunchHandler = staticCompositionLocalOf<() -> Unit> { {} }
val LocalOverlayStartHandler = staticCompositionLocalOf<() -> Unit> { {} }
/**
 * The default flow is never updated, so a reader with no provider always sees false.
 */
val LocalOverlayVisibilityState = staticCompositionLocalOf<StateFlow<Boolean>> { MutableStateFlow(false) }
val LocalNavigateToSettings = staticCompositionLocalOf<() -> Unit> { {} }

// The overlay/mobile editor: back button, the editor card, a way to the settings while recording
// is not permitted, and the error in a snackbar.
@Composable
private fun QuickNoteEditorContent(
        state: QuickNoteEditorState,
        richTextState: RichTextState,
        editorContentState: EditorContentState,
        snackbarHostState: SnackbarHostState,
        onEvent: (QuickNoteEditorEvent) -> Unit,
        focusRequester: FocusRequester,
        onNavigateBack: (() -> Unit)?,
) {
    // Defaults to a no-op unless the host screen supplied onNavigateToSettings.
    val navigateToSettings = LocalNavigateToSettings.current
    // Keyed on the message. Each new non-null message shows a snackbar, a changed message cancels
    // the pending one and shows the new one, and the same message twice in a row is not shown
    // again.
    LaunchedEffect(state.error) { state.error?.let { snackbarHostState.showSnackbar(it) } }
    // The Scaffold's padding is applied before the column's own 16.dp, so content clears the
    // snackbar host area.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).focusRequester(focusRequester)) {
            // A back button is drawn only when the host passed a callback.
            onNavigateBack?.let { NotesBackButton(onClick = it) }
            // The settings link shows while microphone permission is missing. The record button
            // still goes to handleEvent, which asks for permission.
            if (!state.hasRecordPermission) {
                TextButton(onClick = navigateToSettings) { Text("Allow the microphone in Settings") }
            }
            // The compact 150.dp card, unlike the expanded mobile and desktop layouts.
            QuickNoteEditorCard(state, richTextState, editorContentState, onEvent)
        }
    }
}

/**
 * Compact card: EditorSurface with expanded = false.
 */
@Composable
private fun QuickNoteEditorCard(
        state: QuickNoteEditorState,
        richTextState: RichTextState,
        editorContentState: EditorContentState,
        onEvent: (QuickNoteEditorEvent) -> Unit,
) {
    // Compact height for the overlay or host layout.
    EditorSurface(state, richTextState, editorContentState, onEvent, expanded = false)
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
    // isBusy combines the same three flags as showProcessingIndicator. Recording alone does not
    // count as busy.
    val isRecording = state.recordingState == QuickNoteEditorState.RecordingState.RECORDING
    val isBusy = state.isTranscribing || state.isProcessing || state.isSaving
    // Drives the Save pill's enabled state, so it lags the editor until the snapshot flow in
    // rememberEditorContentState emits.
    val plainTextContent = editorContentState.plainText

    // The same 16.dp rounded shape is given to both background and border so they line up.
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
            // Formatting commands act on the same state the editor shows, and they reach the view
            // model through the markdown snapshot.
            RichTextToolbar(richTextState)
            Spacer(Modifier.height(4.dp))

            // 420.dp for the full-screen layouts and 150.dp for the card.
            val editorHeight = if (expanded) 420.dp else 150.dp

            // readOnly only while transcribing, processing or saving. Typing during recording
            // stays possible, and live transcription is inserted at the selection.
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

            // The status row shows while recording or busy. Its text picks the first true case in
            // the order recording, transcribing, processing, saving, and the empty fallback is not
            // reached under this guard.
            if (isRecording || isBusy) {
                Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Red dot while recording, primary color while busy.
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
                    val statusText =
                            when {
                                // recordingDuration is interpolated as it stands, so its
                                // formatting comes from the state.
                                isRecording -> "Recording... ${state.recordingDuration}"
                                state.isTranscribing -> "Transcribing..."
                                state.isProcessing -> "Processing..."
                                state.isSaving -> "Saving..."
                                else -> ""
                            }
                    // Same red-or-primary rule as the dot, at 0.8 alpha.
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

            // Gap between the editor or status line and the action row.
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
                    // Disabled while saving even if the state allows recording. The same flag
                    // enables the button in both its record and stop roles.
                    val canRecord = state.canRecord && !state.isSaving
                    IconButton(
                            onClick = {
                                if (isRecording) {
                                    // Sends StopRecording while recording and StartRecording
                                    // otherwise. On the host screen the start passes through
                                    // handleEvent's permission check.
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

                    // Recording does not block enhancing. Only the three busy flags and the
                    // state's canEnhance do.
                    val canEnhance = state.canEnhance && !isBusy
                    // clickable comes before background and padding, so the whole padded pill
                    // responds to clicks, not just the text.
                    Box(
                            modifier =
                                    Modifier.clickable(
                                                    enabled = canEnhance,
                                                    onClick = {
                                                        // The editor's text is synced first, as for Save.
                                                        onEvent(QuickNoteEditorEvent.UpdateContent(editorContentState.markdown))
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
                        // The text dims to 0.3 alpha with the background when enhancing is not
                        // possible.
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

                // Needs non-blank plain text and no busy flag, and does not look at the recording
                // state. For example, plain text "  \n" keeps Save disabled.
                val canSave = !isBusy && plainTextContent.isNotBlank()
                // Sends UpdateContent before SaveNote, in the same order as the header save
                // buttons.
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
                    // Label colors follow canSave, matching the pill's background.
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
 * A snapshot of the editor in three renderings. Data class equality lets an unchanged snapshot
 * compare equal across recompositions.
 */
@Immutable
private data class EditorContentState(
        val plainText: String,
        val htmlContent: String,
        val markdown: String
)

/**
 * Inside snapshotFlow the editor's text, HTML and markdown are read, so the flow emits whenever
 * the rich text state those reads depend on changes. distinctUntilChanged drops triples equal to
 * the previous one. Until the first emission is collected, all three values are "", so save starts
 * disabled.
 */
@Composable
private fun rememberEditorContentState(richTextState: RichTextState): EditorContentState {
    /**
     * Held in Compose state so each collected change recomposes the caller with a new snapshot.
     */
    var plainText by remember { mutableStateOf("") }
    var htmlContent by remember { mutableStateOf("") }
    var markdown by remember { mutableStateOf("") }

    /**
     * A new rich text instance cancels the old collection and starts one on the new instance.
     */
    LaunchedEffect(richTextState) {
        // All three renderings are produced on each emission, so every edit also converts the
        // content to HTML and markdown.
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
     * Built fresh on every recomposition from the three current values.
     */
    return EditorContentState(
            plainText = plainText,
            htmlContent = htmlContent,
            markdown = markdown
    )
}

/**
 * True when any of the three busy flags is set, the same set as isBusy in EditorSurface. It is
 * internal and marked for test visibility.
 */
@VisibleForTesting
internal fun QuickNoteEditorState.showProcessingIndicator(): Boolean =
        isTranscribing || isProcessing || isSaving

// Small state accessors, recomposition helpers and the composable pieces of the
// mobile, desktop, card and surface layouts of the quick note editor screen.

private fun quickNoteState(
    stateDelegate: State<com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState>
): com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState = stateDelegate.value

/**
 * Re-enters the whole screen composable with the given view model; a null one falls back to the
 * injected view model.
 */
@Composable
private fun screenRecompose(viewModel: QuickNoteEditorViewModel?) {
    // A single argument selects the first overload, because the other one also needs
    // onLaunchOverlay and onRequestPermission.
    QuickNoteEditorScreen(viewModel ?: koinViewModel())
}

/**
 * Plain read of the delegate. The writer below assigns to MutableState, which notifies composables
 * reading it.
 */
private fun readLastAppliedTranscription(delegate: MutableState<String>): String = delegate.value

private fun writeLastAppliedTranscription(
    delegate: MutableState<String>,
    value: String
) {
    delegate.value = value
}

/**
 * Same plain read and write pattern as the transcription helpers, for the pre-recording text.
 */
private fun readPreRecordingText(delegate: MutableState<String>): String = delegate.value

private fun writePreRecordingText(
    delegate: MutableState<String>,
    value: String
) {
    delegate.value = value
}

/**
 * Reads and replaces a whole EditorContentState held in a MutableState.
 */
private fun readContentState(delegate: MutableState<EditorContentState>): EditorContentState = delegate.value

private fun writeContentState(
    delegate: MutableState<EditorContentState>,
    state: EditorContentState
) {
    delegate.value = state
}

/**
 * Forwards all five arguments in order to the mobile layout, with no change.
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

/**
 * Shows "Saving..." in onSurface at 0.35 alpha while saving, and "Save" in primary otherwise. The
 * RowScope receiver means it can only be called inside a Row.
 */
@Composable
private fun RowScope.mobileSaveLabel(state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState) {
    Text(
        text = if (state.isSaving) "Saving..." else "Save",
        color = if (!state.isSaving) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    )
}

/**
 * Same forwarding to the mobile layout as the nested variant.
 */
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

/**
 * Same forwarding to the mobile layout.
 */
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
 * Forwards all five arguments unchanged to the desktop layout.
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

/**
 * Same label and colors as mobileSaveLabel.
 */
@Composable
private fun RowScope.desktopSaveLabel(state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState) {
    Text(
        text = if (state.isSaving) "Saving..." else "Save",
        color = if (!state.isSaving) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    )
}

/**
 * Same forwarding to the desktop layout.
 */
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

/**
 * Same forwarding to the desktop layout.
 */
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

/**
 * Forwards to the compact card, which always uses the 150.dp editor.
 */
@Composable
private fun quickNoteCardRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit
) {
    QuickNoteEditorCard(state, richTextState, editorContentState, onEvent)
}

/**
 * Chooses between the stop and microphone drawable resources at 18.dp, with a content description
 * that follows the recording state.
 */
@Composable
private fun editorIcon(isRecording: Boolean) {
    Icon(
        painter = painterResource(
            if (isRecording) Res.drawable.stop else Res.drawable.ic_microphone
        ),
        contentDescription = if (isRecording) "Stop recording" else "Start recording",
        modifier = Modifier.size(18.dp)
    )
}

/**
 * Prompt text chosen in the order recording, then busy, then the idle hint, always at 0.4 alpha.
 */
@Composable
private fun editorStatusText(isRecording: Boolean, isBusy: Boolean) {
    Text(
        text = when {
            isRecording -> "Listening..."
            isBusy -> "Processing your note..."
            else -> "Start typing or record your thoughts..."
        },
        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    )
}

/**
 * Forwards to EditorSurface and keeps the caller's expanded choice.
 */
@Composable
private fun editorSurfaceRedraw(
    state: com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorState,
    richTextState: RichTextState,
    editorContentState: EditorContentState,
    onEvent: (com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent) -> Unit,
    expanded: Boolean
) {
    EditorSurface(state, richTextState, editorContentState, onEvent, expanded)
}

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
    // Loading returns early, so an error is not shown until loading ends, matching the desktop
    // branch order.
    if (state.isLoading) {
        LoadingView()
        return
    }

    // The return inside let exits the whole composable, so the column below is skipped while an
    // error is present.
    state.error?.let { errorMessage ->
        MobileErrorView(message = errorMessage, onRetry = { onEvent(QuickNoteEditorEvent.Initialize) })
        return
    }

    // Narrower padding than the desktop layout's 40.dp by 32.dp.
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
            // The back button sits first in a SpaceBetween row, so the title lands between it and
            // the actions.
            NotesBackButton(onClick = onBack)
            // A blank title falls back to "Note" for a stored note, unlike the desktop's "Untitled
            // Note".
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
                // Delete only for notes that already exist, as on desktop.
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
                // Same enable rule and markdown-then-save order as the desktop button. The label
                // only distinguishes saving from not saving.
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

        // The date is shown below the header row, not beside the title as on desktop.
        state.createdAt?.let { date ->
            val dateText = rememberFriendlyDate(date)
            Text(
                text = dateText,
                style = MaterialTheme.typography.bodySmall,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                modifier = Modifier.padding(start = 4.dp, top = 4.dp)
            )
        }

        // Smaller gap than the desktop's 16.dp.
        Spacer(modifier = Modifier.height(8.dp))

        // The mobile layout also uses the expanded 420.dp editor.
        EditorSurface(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = onEvent,
            expanded = true
        )
    }
}
