package com.almefen.flow.ui.features.notes.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mohamedrejeb.richeditor.model.RichTextState
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEffect
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import org.koin.compose.viewmodel.koinViewModel

// Wires the view model, navigation and the rich text state to the mobile or desktop editor content.
@Composable
fun QuickNoteEditorScreen(
    viewModel: QuickNoteEditorViewModel = koinViewModel<QuickNoteEditorViewModel>(),
) {
    val mainNavController = LocalMainNavController.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The rich text state is derived from the current view model state and is shared by both
    // layouts, so switching layout does not create a second editor state.
    val richTextState: RichTextState = rememberEditorRichTextState(state)
    val editorContentState: EditorContentState = rememberEditorContentState(richTextState)

    // Keyed on Unit, so Initialize is sent once when the screen enters composition, not on
    // recomposition; a configuration change that recreates the composition sends it again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(QuickNoteEditorEvent.Initialize)
    }

    // Observe editor effects for the lifetime of the screen
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect is QuickNoteEditorEffect.OnNavigationFinished) {
                // Reset comes before popBackStack so the view model state is cleared before
                // leaving; this collector runs in the effect's scope and stops when the screen
                // leaves composition.
                viewModel.onEvent(QuickNoteEditorEvent.Reset)
                mainNavController.popBackStack()
            }
        }
    }

    if (isMobileDevice()) {
        MobileQuickNoteEditorContent(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = remember(viewModel) { viewModel::onEvent},
            onBack = remember(viewModel, mainNavController) { { viewModel.onEvent(QuickNoteEditorEvent.Reset); mainNavController.popBackStack()} }
        )
    } else {
        DesktopQuickNoteEditorContent(
            state = state,
            richTextState = richTextState,
            editorContentState = editorContentState,
            onEvent = remember(viewModel) { viewModel::onEvent},
            onBack = remember(viewModel, mainNavController) { { viewModel.onEvent(QuickNoteEditorEvent.Reset); mainNavController.popBackStack()} }
        )
    }

}
