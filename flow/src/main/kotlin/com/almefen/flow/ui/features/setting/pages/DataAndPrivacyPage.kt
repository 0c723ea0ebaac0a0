/*
 * Renders the data-and-privacy settings screen as a padded, scrolling list of two cards backed by
 * SettingsViewModel. The privacy toggle shows state.privacyMode and sends TogglePrivacyMode when
 * flipped. The delete card opens a confirmation dialog through DialogHostState, run in a coroutine
 * tied to this composition.
 */
package com.almefen.flow.ui.features.setting.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.setting.SettingsEvent
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.ui.features.setting.components.SettingsDangerCard
import com.almefen.flow.ui.features.setting.components.SettingsToggleCard
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import kotlinx.coroutines.launch

@Composable
fun DataAndPrivacyPage(
    settingsViewModel: SettingsViewModel,
    dialogHostState: DialogHostState
) {
    // Coroutines launched from this scope are cancelled when the page leaves composition, so a
    // pending delete dialog started here goes away if the user navigates off.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, and each new state emission
    // recomposes the cards.
    val state by settingsViewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The 24dp spacing separates the cards, and the bottom padding keeps the last card off the
        // list's edge.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            item {
                // The callback ignores the new checked value and only sends a toggle event, so the
                // switch shows the change once the view model updates state.privacyMode.
                SettingsToggleCard(
                    title = "Privacy Mode",
                    description = "If enabled, none of your dictation data will be stored or used for model training by us or any third party (zero data retention).",
                    checked = state.privacyMode,
                    onCheckedChange = {
                        settingsViewModel.onEvent(SettingsEvent.TogglePrivacyMode)
                    }
                )
            }

            item {
                SettingsDangerCard(
                    title = "Delete history of all activity",
                    description = "This will delete all of your transcripts and associated data from your device.",
                    buttonText = "Delete",
                    onClick = {
                        scope.launch {
                            // Launched rather than called directly because the click callback is
                            // not a coroutine; deletion is left to showDeleteHistoryDialog after the
                            // dialog.
                            showDeleteHistoryDialog(dialogHostState, settingsViewModel)
                        }
                    }
                )
            }
        }
    }
}
