/*
 * Loads the meeting notes once through the use case, sorts them newest first by
 * createdAtTimestamp, and filters them in memory on every recomposition before handing them to
 * NotesList. A refresh does not call the use case directly. It bumps a counter that restarts the
 * loading effect. Opening a note stores its id in the current back stack entry's saved state, then
 * navigates, so the id sits on the entry that ends up just below the opened screen.
 */
package com.almefen.flow.ui.features.notes.meeting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.list.NotesList
import org.koin.compose.koinInject

/** The meeting notes, searchable; one opens the meeting note screen. */
@Composable
fun MeetingNotesTabRoute(onNewNote: () -> Unit, getMeetingNotesUseCase: GetMeetingNotesUseCase = koinInject()) {
    val mainNavController = LocalMainNavController.current
    var notes by remember { mutableStateOf(emptyList<MeetingNote>()) }
    var search by remember { mutableStateOf("") }
    // Serves only as the LaunchedEffect key: each increment from onRefresh cancels any running
    // load and starts a fresh one.
    var reloads by remember { mutableIntStateOf(0) }
    // A failed result becomes null through getOrNull and then an empty list, so an error shows as
    // no notes rather than a message.
    LaunchedEffect(reloads) { notes = getMeetingNotesUseCase().getOrNull().orEmpty().sortedByDescending { it.createdAtTimestamp } }
    // Trimming makes a whitespace-only search count as empty, which shows every note. Matching
    // ignores case, so " sync " finds the title "Weekly Sync" or the same word in the transcript.
    val query = search.trim()
    NotesList(
        items = notes.filter { query.isEmpty() || it.title.contains(query, true) || it.rawTranscript.contains(query, true) },
        search = search,
        onSearch = { search = it },
        onRefresh = { reloads++ },
        newLabel = "New meeting",
        onNew = onNewNote,
        title = { it.title },
        preview = { it.summary ?: it.rawTranscript },
        date = { it.createdAtTimestamp },
        onOpen = {
            mainNavController.currentBackStackEntry?.savedStateHandle?.set(MEETING_NOTE_ID, it.id)
            mainNavController.navigate(Destination.Main.MeetingNote)
        },
    )
}

/** The key under which the list hands the opened note's id to the MeetingNote route, which carries none. */
internal const val MEETING_NOTE_ID = "meetingNoteId"
