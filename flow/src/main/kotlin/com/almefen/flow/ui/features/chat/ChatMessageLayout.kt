/*
 * Lays out a header and the messages in a scrolling list that fills the space above the actions.
 * The list scrolls to the newest message whenever the number of messages changes.
 */
package com.almefen.flow.ui.features.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.presentation.features.chat.ChatMessage

/** A conversation of chat bubbles that follows its newest message, with actions below it. */
@Composable
fun ChatMessageLayout(
    messages: List<ChatMessage>,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // Keyed on the count, so a message edited in place does not cause a scroll. The header is item
    // 0, so index messages.size is the last message: three messages sit at 1 to 3, and the list
    // scrolls to 3.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size)
    }
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 24.dp)) {
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(vertical = 24.dp),
        ) {
            item { header() }
            items(messages) { message -> ChatMessageItem(message) }
        }
        actions()
    }
}
