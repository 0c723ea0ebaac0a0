/*
 * Shows the quick notes tab. QuickNotesTabRoute loads all notes in a coroutine, removes those with
 * a deletedAt value, and sorts the rest so the most recently updated note comes first. On each
 * recomposition it filters that list by the search text and passes it to NotesList. NotesList is
 * generic and knows nothing about Note: the caller supplies lambdas that give it a title, a
 * preview and a date for each item, plus callbacks for search, refresh, new and open. Refresh
 * works by incrementing a counter, and that counter is the key of the load effect.
 */
package com.almefen.flow.ui.features.notes.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.koin.compose.koinInject

/** The quick notes, searchable by title and text; a note opens in the editor. */
@Composable
fun QuickNotesTabRoute(onNewNote: () -> Unit, getNotesUseCase: GetNotesUseCase = koinInject()) {
    // The navigation controller comes from a composition local, so this route must be composed
    // under a provider for LocalMainNavController.
    val mainNavController = LocalMainNavController.current
    // Starts as an empty list, so the tab shows no rows until the first load finishes.
    var notes by remember { mutableStateOf(emptyList<Note>()) }
    var search by remember { mutableStateOf("") }
    // This is the only key of the LaunchedEffect below. Each refresh tap increments it, which
    // cancels any load still running and starts a new one.
    var reloads by remember { mutableIntStateOf(0) }
    LaunchedEffect(reloads) {
        // If the use case fails, getOrNull gives null and the tab shows an empty list. Example:
        // notes updated at 100, 300 and 200, where the note at 200 is deleted, display in the
        // order 300, 100.
        notes = getNotesUseCase().getOrNull().orEmpty().filter { it.deletedAt == null }.sortedByDescending { it.updatedAt }
    }
    // Only the query is trimmed; the text field keeps the raw input. A search of only spaces shows
    // every note, and "  plan " matches a title of "Project Plan".
    val query = search.trim()
    // Filtering keeps the sorted order and matches ignoring case. A note matches on either its
    // title or its content.
    NotesList(
        items = notes.filter { query.isEmpty() || it.title.contains(query, true) || it.content.contains(query, true) },
        search = search,
        onSearch = { search = it },
        onRefresh = { reloads++ },
        newLabel = "New note",
        onNew = onNewNote,
        title = { it.title.ifBlank { "Untitled note" } },
        preview = { it.content },
        date = { it.updatedAt },
        onOpen = { mainNavController.navigate(Destination.Main.QuickNote(it.id)) },
    )
}

/** A searchable list of notes with a refresh and a new-note button; shared by the quick and meeting tabs. */
@Composable
internal fun <T> NotesList(
    items: List<T>,
    search: String,
    onSearch: (String) -> Unit,
    onRefresh: () -> Unit,
    newLabel: String,
    onNew: () -> Unit,
    title: (T) -> String,
    preview: (T) -> String,
    date: (T) -> Long,
    onOpen: (T) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The weight makes the field take whatever width the two buttons leave.
            OutlinedTextField(
                value = search,
                onValueChange = onSearch,
                placeholder = ComposableSingletonsQuickNotesTabRoute.searchPlaceholder,
                leadingIcon = ComposableSingletonsQuickNotesTabRoute.searchIcon,
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            // The refresh button only calls the callback; any reload is up to the caller.
            IconButton(onClick = onRefresh, content = ComposableSingletonsQuickNotesTabRoute.refreshIcon)
            Button(onClick = onNew) { Text(newLabel) }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // No key is passed, so rows are identified by their position in the list.
            items(items) { item ->
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = AppTheme.colorScheme.surface,
                    modifier = Modifier.fillMaxWidth().clickable { onOpen(item) },
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(title(item), fontWeight = FontWeight.Medium, color = AppTheme.colorScheme.onSurface)
                        // The preview is capped at two lines.
                        Text(preview(item), maxLines = 2, style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onSurfaceVariant)
                        // The date lambda returns a Long, and rememberFriendlyDate formats it. The
                        // quick tab passes updatedAt.
                        Text(rememberFriendlyDate(date(item)), style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
