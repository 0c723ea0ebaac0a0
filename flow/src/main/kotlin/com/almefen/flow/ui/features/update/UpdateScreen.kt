/*
 * Shows an update dialog that matches the update view model's current state: an update prompt,
 * download progress, or an installing notice, and nothing for other states. On first composition
 * it waits two seconds, then asks the view model to check for updates. Choices made in the prompt
 * go back to the view model as events.
 */
package com.almefen.flow.ui.features.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.domain.update.UpdateInfo
import com.almefen.flow.core.presentation.features.update.UpdateEvent
import com.almefen.flow.core.presentation.features.update.UpdateState
import com.almefen.flow.core.presentation.features.update.UpdateViewModel
import com.almefen.flow.ui.foundation.components.update.DownloadProgressDialog
import com.almefen.flow.ui.foundation.components.update.InstallingDialog
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun UpdateScreen(viewModel: UpdateViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // App-Start-Check verzögert ausführen
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition, and leaving before the two
        // seconds pass cancels the check.
        delay(2000L)
        viewModel.onEvent(UpdateEvent.CheckForUpdates)
    }

    // Copying state into a local value lets the branches smart-cast it to each subtype.
    when (val currentState = state) {
        is UpdateState.UpdateAvailable -> {
            // A skipped update keeps the UpdateAvailable state but shows no dialog.
            if (!currentState.skipped) {
                val updateInfo: UpdateInfo = currentState.updateInfo
                UpdateDialog(
                    updateInfo = updateInfo,
                    onDismiss = {
                        if (!updateInfo.isMandatory) {
                            // Dismissing a mandatory update sends no event, so the dialog stays
                            // open.
                            viewModel.onEvent(UpdateEvent.DismissUpdate(updateInfo.latestVersion))
                        }
                    },
                    onDownload = {
                        viewModel.onEvent(UpdateEvent.DownloadAndInstallUpdate(updateInfo))
                    },
                )
            }
        }
        is UpdateState.Downloading -> {
            DownloadProgressDialog(
                bytesDownloaded = currentState.bytesDownloaded,
                totalBytes = currentState.totalBytes,
                onCancel = null,
            )
        }
        is UpdateState.Installing -> {
            InstallingDialog()
        }
        else -> { /* kein Dialog */ }
    }
}
