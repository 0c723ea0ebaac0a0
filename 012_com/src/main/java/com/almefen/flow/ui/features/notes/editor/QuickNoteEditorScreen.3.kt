package com.almefen.flow.ui.features.notes.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.mohamedrejeb.richeditor.model.RichTextState

private data class EditorContentState(
    val plainText: String,
    val markdown: String
)

@Composable
private fun rememberEditorContentState(richTextState: RichTextState): EditorContentState {
    /**
     * Seeds the state synchronously so the first composition already has the text and markdown,
     * instead of showing empty values until the effect's first emission.
     */
    val contentState = remember {
        mutableStateOf(
            EditorContentState(
                plainText = richTextState.annotatedString.text.trim(),
                markdown = richTextState.toMarkdown()
            )
        )
    }
    // Re-reads the text and markdown whenever the rich text state changes.
    LaunchedEffect(richTextState) {
        // snapshotFlow emits only when the derived EditorContentState differs, since the data
        // class compares by value.
        snapshotFlow {
            EditorContentState(
                plainText = richTextState.annotatedString.text.trim(),
                markdown = richTextState.toMarkdown()
            )
        }.collect { contentState.value = it }
    }
    /**
     * Reading the value here subscribes the caller, so it recomposes on every content change.
     */
    return contentState.value
}
