/*
 * Renders the personalization settings screen as a scrollable list of cards bound to the settings
 * view model's state. Each card shows its current value from the collected state. User changes go
 * back to the view model only as SettingsEvent values passed to onEvent, so the page never changes
 * state itself. The updated state then comes back through the flow and recomposes the cards.
 */
package com.almefen.flow.ui.features.setting.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.presentation.features.setting.SettingsEvent
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.ui.features.setting.components.SettingsDropdownCard
import com.almefen.flow.ui.features.setting.components.SettingsToggleCard

@Composable
fun PersonalizationPage(
    settingsViewModel: SettingsViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, so the cards show the last collected
    // state until collection resumes.
    val state by settingsViewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 24dp bottom padding keeps the last card clear of the screen edge, on top of the
        // outer 16dp padding.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            item {
                // The callback ignores the Boolean it receives and sends a toggle event, so the
                // new value comes from the view model's handling.
                SettingsToggleCard(
                    title = "Interaction sounds",
                    description = "Play sounds for key actions like start/stop.",
                    checked = state.interactionSounds,
                    onCheckedChange = { settingsViewModel.onEvent(SettingsEvent.ToggleInteractionSounds) },
                )
            }

            item {
                SettingsToggleCard(
                    title = "Floating bubble",
                    description = "Show a floating button to start and stop transcription.",
                    checked = state.bubbleEnabled,
                    onCheckedChange = { settingsViewModel.onEvent(SettingsEvent.ToggleBubble) },
                )
            }

            item {
                // The dropdown lists the options in the order ThemeMode declares them.
                SettingsDropdownCard(
                    title = "App Theme",
                    description = "Choose how the app looks",
                    options = ThemeMode.entries,
                    selectedOption = state.themeMode,
                    onOptionSelected = { option ->
                        settingsViewModel.onEvent(SettingsEvent.ChangeThemeMode(option))
                    },
                    optionLabel = { option ->
                        when (option) {
                            // The when has no else branch, so adding a ThemeMode constant stops
                            // compilation until it gets a label here.
                            ThemeMode.LIGHT -> "Light"
                            ThemeMode.DARK -> "Dark"
                            ThemeMode.SYSTEM -> "System default"
                        }
                    },
                )
            }
        }
    }
}
