package com.almefen.flow.ui.features.notes.meeting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.toRoute
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.common.NotesBackButton
import com.almefen.flow.ui.features.notes.list.MeetingRecordingComingSoon
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * The meeting recorder under its route's title. The presentation layer has no meeting recorder,
 * so it shows the notice used wherever meeting recording is not offered.
 */
@Composable
fun MeetingRecorderScreen() {
    val mainNavController = LocalMainNavController.current
    val title = remember { runCatching { mainNavController.currentBackStackEntry?.toRoute<Destination.Main.MeetingRecorder>()?.title }.getOrNull() }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NotesBackButton(onClick = { mainNavController.popBackStack() })
            Text(title.orEmpty(), style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onBackground)
        }
        MeetingRecordingComingSoon()
    }
}
