/*
 * Mirrors MeetingRecorderViewModel's state as a scrolling column and turns each button press into
 * a MeetingRecorderEvent. On first composition it sends Initialize and starts collecting effects,
 * and a Saved effect pops the main back stack. The header button depends on the phase: Start in
 * IDLE (enabled only while state.canStart), Stop in RECORDING, and nothing in SUMMARIZING. The
 * limit, error, recording marker, transcript and thinking rows each appear only while their part
 * of the state is present.
 */
package com.almefen.flow.ui.features.notes.meeting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.toRoute
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderEffect
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderEvent
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderState.Phase
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel

/**
 * The meeting recorder under its route's title: the plan's recording limit, start and stop, the
 * live transcript, and the summary being written; a saved meeting returns to the list.
 */
@Composable
fun MeetingRecorderScreen(viewModel: MeetingRecorderViewModel = koinViewModel()) {
    val mainNavController = LocalMainNavController.current
    // Decoded once from the current back stack entry's typed route and kept by remember. If
    // decoding throws, runCatching turns the title into null and the header shows empty text.
    val title = remember { runCatching { mainNavController.currentBackStackEntry?.toRoute<Destination.Main.MeetingRecorder>()?.title }.getOrNull() }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Initialization and effect collection are separate effects, so sending the event never waits
    // on the collector, which suspends for as long as the screen is composed.
    LaunchedEffect(Unit) { viewModel.onEvent(MeetingRecorderEvent.Initialize) }
    LaunchedEffect(Unit) {
        // Only Saved is acted on; any other effect is collected and dropped.
        viewModel.effect.collect { if (it is MeetingRecorderEffect.Saved) mainNavController.popBackStack() }
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                NotesBackButton(onClick = { mainNavController.popBackStack() })
                Text(
                    title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium),
                    color = AppTheme.colorScheme.onBackground,
                )
                when (state.phase) {
                    Phase.IDLE -> Button(onClick = { viewModel.onEvent(MeetingRecorderEvent.StartRecording) }, enabled = state.canStart) { Text("Start recording") }
                    Phase.RECORDING -> Button(onClick = { viewModel.onEvent(MeetingRecorderEvent.StopRecording) }) { Text("Stop") }
                    Phase.SUMMARIZING -> Unit
                }
            }
        }
        state.limit?.let { limit ->
            item {
                // A null allowedCount reads as "unlimited". With usedCount 3 and allowedCount 5
                // the line reads "3 of 5".
                val allowed = limit.allowedCount?.let { "$it" } ?: "unlimited"
                // limit.canStart chooses between the neutral count line and the error-coloured
                // upgrade message. It is a separate flag from state.canStart, which gates the
                // Start button.
                Text(
                    if (limit.canStart) "Meetings recorded on the ${limit.planId} plan: ${limit.usedCount} of $allowed"
                    else "You have recorded ${limit.usedCount} of $allowed meetings on the ${limit.planId} plan. Upgrade to record more.",
                    style = AppTheme.typography.bodyMedium,
                    color = if (limit.canStart) AppTheme.colorScheme.onSurfaceVariant else AppTheme.colorScheme.error,
                )
            }
        }
        state.error?.let { error -> item { Text(error, style = AppTheme.typography.bodyMedium, color = AppTheme.colorScheme.error) } }
        if (state.phase == Phase.RECORDING) {
            item { Text("Recording...", style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.error) }
        }
        // isNotBlank hides a transcript that holds only whitespace, so no empty row appears before
        // speech arrives.
        if (state.transcript.isNotBlank()) {
            item { Text(state.transcript, style = AppTheme.typography.bodyMedium, color = AppTheme.colorScheme.onSurface) }
        }
        if (state.phase == Phase.SUMMARIZING) {
            // Appended last, under the transcript, for as long as the summary is being produced.
            item(content = ComposableSingletonsMeetingNoteDetailScreen.thinkingItem)
        }
    }
}
