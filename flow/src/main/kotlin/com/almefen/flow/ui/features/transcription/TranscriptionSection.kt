/*
 * Lists the user's transcriptions page by page from a paged use case and offers copy, play and
 * delete for each entry. A PagingDataPresenter collects each PagingData the use case emits.
 * Whenever pages change, its snapshot is copied into local state so the LazyColumn knows how many
 * rows there are. Each row still reads its item through the presenter, so paging sees the access.
 * Load states drive a spinner row and retry buttons. TranscriptionItem renders one entry and
 * reports play and delete back to the section, which does the work in its coroutine scope.
 */
package com.almefen.flow.ui.features.transcription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.manager.AudioPlayerManager
import com.almefen.flow.core.domain.audio.usecase.DeleteTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.GetTranscriptionPagedUseCase
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** The user's past dictations, newest first, a page at a time: copy, replay or delete each. */
@Composable
fun TranscriptionSection(
    getTranscriptionPaged: GetTranscriptionPagedUseCase = koinInject(),
    deleteTranscription: DeleteTranscriptionUseCase = koinInject(),
    audioPlayerManager: AudioPlayerManager = koinInject(),
) {
    val scope = rememberCoroutineScope()
    // Holds nulls for rows the presenter knows about but has not loaded, so only its size is used
    // here. The item itself is read through presenter[index].
    var sessions by remember { mutableStateOf(emptyList<TranscriptionSession?>()) }
    val presenter = remember {
        // Events are ignored because the list is rebuilt from the whole snapshot on every page
        // update rather than patched event by event.
        object : PagingDataPresenter<TranscriptionSession>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<TranscriptionSession>) = Unit
        }
    }
    // Null until the presenter has load states, hence the safe calls below.
    val loadState by presenter.loadStateFlow.collectAsState()
    LaunchedEffect(presenter) { presenter.onPagesUpdatedFlow.collect { sessions = presenter.snapshot().toList() } }
    // collectLatest drops the previous PagingData when the use case emits a new one. Both effects
    // are keyed on the remembered presenter, so each runs once per composition entry.
    LaunchedEffect(presenter) { getTranscriptionPaged().collectLatest { presenter.collectFrom(it) } }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("History", style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onBackground)
        // Only a failed first load or refresh shows this button above the list; retry repeats the
        // failed load.
        if (loadState?.refresh is LoadState.Error) {
            TextButton(onClick = { presenter.retry() }, content = ComposableSingletonsTranscriptionSection.refreshRetryLabel)
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(sessions.size) { index ->
                // Reading through the presenter asks for the next page near the end of the list.
                presenter[index]?.let { session ->
                    TranscriptionItem(session, onPlay = { fileName -> scope.launch { audioPlayerManager.play(fileName) } }, onDelete = {
                        scope.launch {
                            // Deletion completes before the refresh, so the reload no longer
                            // contains the entry. Refresh reloads from the first page.
                            deleteTranscription(session.id)
                            presenter.refresh()
                        }
                    })
                }
            }
            // One spinner row is added at the bottom during a first load, a refresh or the fetch
            // of a further page.
            if (loadState?.append is LoadState.Loading || loadState?.refresh is LoadState.Loading) {
                item(content = ComposableSingletonsTranscriptionSection.loadingItem)
            }
            // A failed further page shows a retry row where the missing items would follow.
            if (loadState?.append is LoadState.Error) {
                item { TextButton(onClick = { presenter.retry() }, content = ComposableSingletonsTranscriptionSection.appendRetryLabel) }
            }
        }
    }
}

@Composable
private fun TranscriptionItem(session: TranscriptionSession, onPlay: (String) -> Unit, onDelete: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    // Prefers the processed text and falls back to the original. The copy button copies whichever
    // one is shown.
    val text = session.processedText ?: session.originalText
    var menuOpen by remember { mutableStateOf(false) }
    Surface(shape = RoundedCornerShape(12.dp), color = AppTheme.colorScheme.surface, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(rememberFriendlyDate(session.createdAt), style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onSurfaceVariant)
                Text(text, style = AppTheme.typography.bodyMedium, color = AppTheme.colorScheme.onSurface)
            }
            IconButton(onClick = { clipboard.setText(AnnotatedString(text)) }, content = ComposableSingletonsTranscriptionSection.copyIcon)
            Box {
                IconButton(onClick = { menuOpen = true }, content = ComposableSingletonsTranscriptionSection.moreOptionsIcon)
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // Play is offered only for sessions with an audio file name. The menu closes
                    // before either callback runs.
                    session.audioFileName?.let { fileName ->
                        DropdownMenuItem(text = { Text("Play") }, onClick = {
                            menuOpen = false
                            onPlay(fileName)
                        })
                    }
                    DropdownMenuItem(text = { Text("Delete") }, onClick = {
                        menuOpen = false
                        onDelete()
                    })
                }
            }
        }
    }
}
