/*
 * Shows the notes area as a tab strip with quick notes and meeting notes, in a mobile or a desktop
 * layout. NotesScreen owns the selected tab in saveable state and passes it, with a setter, to one
 * of two shells. Each shell draws its own tab strip from NotesScreenTab.entries and composes only
 * the content lambda of the selected tab. Those lambdas navigate through the main nav controller
 * when a new note is requested. On mobile the meeting tab shows a placeholder rather than the
 * meeting route.
 */
package com.almefen.flow.ui.features.notes.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.navigation.NotesTab
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.notes.meeting.MeetingNotesTabRoute
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

/**
 * Entry point for the notes area; initialTab seeds the selected tab, and later changes to it
 * switch tabs without wiping a choice the user made in between.
 */
@Composable
fun NotesScreen(
    initialTab: NotesTab = NotesTab.QUICK,
) {
    val mainNavController = LocalMainNavController.current
    val isMobile = isMobileDevice()
    // Saveable, so the user's tab survives configuration changes and process restore rather than
    // snapping back to initialTab.
    var selectedTab by rememberSaveable { mutableStateOf(initialTab.toScreenTab()) }

    // Records the last initialTab that was pushed into selectedTab. Example: it starts at
    // QUICK_NOTES and the user taps meetings. On restore the effect sees requested == applied and
    // leaves MEETING_NOTES alone. If the caller later passes MEETING, both values become
    // MEETING_NOTES. Without this field the effect could not tell a new request from a
    // recomposition.
    var appliedInitialTab by rememberSaveable { mutableStateOf(initialTab.toScreenTab()) }
    // Keyed on initialTab, so it runs on first composition and again only when the caller passes a
    // different tab.
    LaunchedEffect(initialTab) {
        val requestedTab = initialTab.toScreenTab()
        if (appliedInitialTab != requestedTab) {
            appliedInitialTab = requestedTab
            selectedTab = requestedTab
        }
    }

    // Both branches share the same selectedTab state and setter; only the shell and the meeting
    // content differ.
    if (isMobile) {
        MobileNotesShell(
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it },
            quickNotesContent = {
                QuickNotesTabRoute(
                    onNewNote = {
                        mainNavController.navigate(Destination.Main.QuickNote())
                    }
                )
            },
            // Meeting recording is not available on mobile yet
            meetingNotesContent = {
                MeetingRecordingComingSoon()
            },
        )
    } else {
        DesktopNotesShell(
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it },
            quickNotesContent = {
                QuickNotesTabRoute(
                    onNewNote = {
                        mainNavController.navigate(Destination.Main.QuickNote())
                    }
                )
            },
            meetingNotesContent = {
                MeetingNotesTabRoute(
                    onNewNote = {
                        mainNavController.navigate(
                            Destination.Main.MeetingRecorder("Meeting Recorder"),
                        )
                    },
                )
            },
        )
    }
}

/**
 * Centered placeholder filling the available space, used as the mobile meeting tab content.
 */
@Composable
internal fun MeetingRecordingComingSoon() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Coming soon",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colorScheme.onBackground,
        )
        Text(
            text = "Meeting recordings are coming in the next version.",
            style = MaterialTheme.typography.bodyMedium,
            color = AppTheme.colorScheme.onBackground.copy(alpha = 0.65f),
        )
    }
}

/**
 * Padded column with the tab strip on top and the selected content directly below it, with no
 * separate surface.
 */
@Composable
private fun MobileNotesShell(
    selectedTab: NotesScreenTab,
    onTabSelected: (NotesScreenTab) -> Unit,
    quickNotesContent: @Composable () -> Unit,
    meetingNotesContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MobileNotesTabs(
            tabs = NotesScreenTab.entries,
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
        )

        // Only the selected branch is composed, so switching tabs drops the other tab's
        // composition and any state it remembered.
        when (selectedTab) {
            NotesScreenTab.QUICK_NOTES -> quickNotesContent()
            NotesScreenTab.MEETING_NOTES -> meetingNotesContent()
        }
    }
}

@Composable
private fun DesktopNotesShell(
    selectedTab: NotesScreenTab,
    onTabSelected: (NotesScreenTab) -> Unit,
    quickNotesContent: @Composable () -> Unit,
    meetingNotesContent: @Composable () -> Unit,
) {
    // Padding is applied before background, so the top 24dp lies outside the background colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp)
            .background(AppTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Full-width surface with a slight shadow that sets the tab bar apart from the content
        // area.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.surface,
            shadowElevation = 1.dp,
        ) {
            DesktopNotesTabs(
                tabs = NotesScreenTab.entries,
                selectedTab = selectedTab,
                onTabSelected = onTabSelected,
            )
        }

        // Inner column adds its own padding around the tab content, separate from the tab bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (selectedTab) {
                NotesScreenTab.QUICK_NOTES -> quickNotesContent()
                NotesScreenTab.MEETING_NOTES -> meetingNotesContent()
            }
        }
    }
}

/**
 * Segmented tab control: every tab gets weight(1f), so the tabs split the row width evenly
 * whatever their label length.
 */
@Composable
private fun MobileNotesTabs(
    tabs: List<NotesScreenTab>,
    selectedTab: NotesScreenTab,
    onTabSelected: (NotesScreenTab) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        tabs.forEach { tab ->
            val isSelected = selectedTab == tab
            // Faint highlight behind the selected tab; other tabs stay transparent over the
            // rounded surface.
            val backgroundColor = if (isSelected) {
                AppTheme.colorScheme.primaryContainer.copy(alpha = 0.15f)
            } else {
                Color.Transparent
            }

            // clip comes before background and clickable, so both the highlight and the ripple are
            // rounded. clickable comes before padding, so the whole padded area responds to taps.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(backgroundColor)
                    .clickable(onClick = { onTabSelected(tab) })
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected tab uses primary; the others use onSurface at 70% alpha. Icon and text
                // share this colour.
                val contentColor = if (isSelected) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                Icon(
                    painter = painterResource(tab.icon),
                    contentDescription = tab.title,
                    tint = contentColor,
                )
                Spacer(Modifier.width(6.dp))
                // The meeting label is shortened to "Meetings" to fit the narrow weighted cell,
                // while the icon's contentDescription still uses tab.title.
                Text(
                    text = if (tab == NotesScreenTab.MEETING_NOTES) "Meetings" else tab.title,
                    color = contentColor,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    ),
                )
            }
        }
    }
}

/**
 * Desktop tab bar: tabs are sized to their content and packed from the start, unlike the
 * equal-width mobile control.
 */
@Composable
private fun DesktopNotesTabs(
    tabs: List<NotesScreenTab>,
    selectedTab: NotesScreenTab,
    onTabSelected: (NotesScreenTab) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The index is needed only to decide whether a gap follows this tab.
        tabs.forEachIndexed { index, tab ->
            val isSelected = tab == selectedTab
            // Lighter highlight than on mobile (0.1 against 0.15 alpha).
            val backgroundColor = if (isSelected) {
                AppTheme.colorScheme.primaryContainer.copy(alpha = 0.1f)
            } else {
                Color.Transparent
            }
            // Colour stays onSurface when selected and is dimmed to 80% when not; selection is
            // also marked by weight and background.
            val contentColor = if (isSelected) {
                AppTheme.colorScheme.onSurface
            } else {
                AppTheme.colorScheme.onSurface.copy(alpha = 0.8f)
            }

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(backgroundColor)
                    .clickable { onTabSelected(tab) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(tab.icon),
                    contentDescription = tab.title,
                    tint = contentColor,
                )
                Text(
                    text = tab.title,
                    color = contentColor,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                    ),
                )
            }
            // Adds a gap only between tabs. With two tabs lastIndex is 1, so a spacer follows
            // index 0 and none trails the last tab.
            if (index < tabs.lastIndex) {
                Spacer(Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Maps the navigation tab type to this screen's tab type. The when has no else branch, so adding a
 * NotesTab value will not compile until it is mapped here.
 */
private fun NotesTab.toScreenTab(): NotesScreenTab = when (this) {
    NotesTab.QUICK -> NotesScreenTab.QUICK_NOTES
    NotesTab.MEETING -> NotesScreenTab.MEETING_NOTES
}
