/*
 * Shows one meeting note. The note id is read from the previous back stack entry's saved state,
 * all meeting notes are fetched, and the one whose id matches is kept. Until that lookup finishes,
 * or if it finds nothing, the screen shows only the back button and an empty title. Once a note is
 * present, a delete button appears along with its date and content sections.
 */
package com.almefen.flow.ui.features.notes.meeting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase
import com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.foundation.text.rememberFriendlyDate
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** One meeting note: its summary, action items, decisions and transcript; it can be deleted. */
@Composable
fun MeetingNoteScreen(
    getMeetingNotesUseCase: GetMeetingNotesUseCase = koinInject(),
    deleteMeetingNoteUseCase: DeleteMeetingNoteUseCase = koinInject(),
) {
    val mainNavController = LocalMainNavController.current
    // Without a key, remember reads the id only once, on first composition. The id is null if
    // there is no previous entry or it has no value under MEETING_NOTE_ID.
    val noteId = remember { mainNavController.previousBackStackEntry?.savedStateHandle?.get<String>(MEETING_NOTE_ID) }
    val scope = rememberCoroutineScope()
    // The state starts at null and is loaded again only if noteId changes. A failed fetch leaves
    // it null.
    val note by produceState<MeetingNote?>(null, noteId) {
        value = getMeetingNotesUseCase().getOrNull().orEmpty().firstOrNull { it.id == noteId }
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                NotesBackButton(onClick = { mainNavController.popBackStack() })
                Text(
                    note?.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium),
                    color = AppTheme.colorScheme.onBackground,
                )
                // The delete button appears only once a note has loaded.
                note?.let { current ->
                    IconButton(
                        onClick = {
                            scope.launch {
                                // In this coroutine, the back stack is popped only after the
                                // delete call returns.
                                deleteMeetingNoteUseCase(current.id)
                                mainNavController.popBackStack()
                            }
                        },
                        content = ComposableSingletonsMeetingNoteDetailScreen.deleteIcon,
                    )
                }
            }
        }
        // The date and section items are added only when a note is present.
        note?.let { current ->
            item { Text(rememberFriendlyDate(current.createdAtTimestamp), style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onSurfaceVariant) }
            // A null summary becomes an empty list, so the section helper leaves out its heading.
            section("Summary", listOfNotNull(current.summary))
            section("Action items", current.actionItems)
            section("Decisions", current.decisions)
            section("Follow-ups", current.followUps)
            // The transcript is always a one-item list, so its heading appears even when the
            // transcript text is empty.
            section("Transcript", listOf(current.rawTranscript))
        }
    }
}

/**
 * Adds a heading and all its lines as a single lazy item, so they scroll as one unit.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.section(title: String, lines: List<String>) {
    // A section with no lines adds nothing, not even its heading.
    if (lines.isEmpty()) return
    item {
        Text(title, style = AppTheme.typography.titleMedium, color = AppTheme.colorScheme.onBackground)
        lines.forEach { Text(it, style = AppTheme.typography.bodyMedium, color = AppTheme.colorScheme.onSurfaceVariant) }
    }
}
