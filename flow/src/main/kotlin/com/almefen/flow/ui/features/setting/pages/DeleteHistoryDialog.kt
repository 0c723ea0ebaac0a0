/*
 * Shows a confirmation dialog for wiping all history and, on confirmation, forwards a
 * DeleteHistory event to the settings view model.
 */
package com.almefen.flow.ui.features.setting.pages

import com.almefen.flow.core.presentation.features.setting.SettingsEvent
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState

suspend fun showDeleteHistoryDialog(
    dialogHostState: DialogHostState,
    settingsViewModel: SettingsViewModel
) {
    dialogHostState.showDialog(
        title = "Delete history of all activity",
        description = "This will delete all of your transcripts and associated data from your device.",
        positiveButtonText = "Delete",
        onPositiveClick = { settingsViewModel.onEvent(SettingsEvent.DeleteHistory) }
    )
}
