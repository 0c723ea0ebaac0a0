/*
 * Renders update UI from the view model's state: it requests one update check after a two-second
 * delay, then shows a card, a download progress dialog or an installing dialog depending on the
 * current state. Clicking the card sends a download-and-install event with that same update info,
 * and later states come back through the view model.
 */
package com.almefen.flow.ui.features.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.update.UpdateEvent
import com.almefen.flow.core.presentation.features.update.UpdateState
import com.almefen.flow.core.presentation.features.update.UpdateViewModel
import com.almefen.flow.ui.foundation.components.update.DownloadProgressDialog
import com.almefen.flow.ui.foundation.components.update.InstallingDialog
import com.almefen.flow.ui.foundation.components.update.UpdateCard
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun UpdateAvailableCard(viewModel: UpdateViewModel = koinViewModel()) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Check for updates once, two seconds after the card first appears
    LaunchedEffect(Unit) {
        delay(2000)
        viewModel.onEvent(UpdateEvent.CheckForUpdates)
    }

    // Binding to a local val allows smart casts, which a delegated property cannot get.
    when (val currentState = state) {
        is UpdateState.UpdateAvailable -> {
            val updateInfo = currentState.updateInfo
            // A null latestVersion is shown as an empty version string.
            UpdateCard(
                version = updateInfo.latestVersion ?: "",
                onUpdateClick = {
                    viewModel.onEvent(UpdateEvent.DownloadAndInstallUpdate(updateInfo))
                }
            )
        }
        is UpdateState.Downloading -> {
            DownloadProgressDialog(
                bytesDownloaded = currentState.bytesDownloaded,
                totalBytes = currentState.totalBytes,
                null
            )
        }
        is UpdateState.Installing -> {
            InstallingDialog()
        }
        else -> {}
    }
}
