/*
 * Drives app updates as a small state machine. CheckForUpdates moves to UpdateAvailable;
 * DownloadAndInstallUpdate streams the installer to a temp file while publishing Downloading
 * progress, then moves to Installing and has the desktop open the file. DismissUpdate records the
 * version and returns to Idle, and any exception during download or opening is reported and also
 * returns to Idle. A dismissed version is still offered again, but flagged as skipped.
 */
package com.almefen.flow.core.presentation.features.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.update.AppUpdater
import com.almefen.flow.core.domain.update.UpdateInfo
import com.almefen.flow.core.domain.values.UnknownError
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorReporter
import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

sealed interface UpdateEvent {
    data object CheckForUpdates : UpdateEvent
    data class DownloadAndInstallUpdate(val updateInfo: UpdateInfo) : UpdateEvent
    data class DismissUpdate(val version: String?) : UpdateEvent
}

sealed interface UpdateState {
    data object Idle : UpdateState
    data class UpdateAvailable(val updateInfo: UpdateInfo, val skipped: Boolean = false) : UpdateState
    data class Downloading(val bytesDownloaded: Long, val totalBytes: Long) : UpdateState
    data object Installing : UpdateState
}

/** Offers a newer release, downloads its installer and opens it. */
class UpdateViewModel(
    private val appUpdater: AppUpdater,
    private val errorReporter: ErrorReporter,
    private val contextProvider: CoroutineContextProvider,
) : ViewModel() {
    private val _state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val state: StateFlow<UpdateState> = _state.asStateFlow()
    /**
     * Kept in memory only, so dismissals last as long as this view model. It is nullable because
     * DismissUpdate carries a nullable version.
     */
    private val dismissedVersions = mutableSetOf<String?>()

    fun onEvent(event: UpdateEvent) {
        when (event) {
            UpdateEvent.CheckForUpdates -> viewModelScope.launch {
                // A failed check, or no update found, leaves the current state as it is.
                val info = appUpdater.checkForUpdate().getOrNull() ?: return@launch
                _state.value = UpdateState.UpdateAvailable(info, skipped = info.latestVersion in dismissedVersions)
            }
            is UpdateEvent.DismissUpdate -> {
                dismissedVersions += event.version
                _state.value = UpdateState.Idle
            }
            is UpdateEvent.DownloadAndInstallUpdate -> viewModelScope.launch { downloadAndInstall(event.updateInfo) }
        }
    }

    private suspend fun downloadAndInstall(updateInfo: UpdateInfo) {
        // Without a download URL nothing happens and the state is unchanged.
        val url = updateInfo.downloadUrl ?: return
        try {
            val installer = withContext(contextProvider.io) {
                val connection = URI(url).toURL().openConnection()
                // URLConnection reports -1 when the length is unknown, and that value goes into
                // Downloading.totalBytes as it is.
                val total = connection.contentLengthLong
                // The suffix keeps the URL's last path segment, so a URL ending in App.dmg yields
                // a temp file ending in -App.dmg and keeps its extension.
                val file = File.createTempFile("update-", "-" + url.substringAfterLast('/'))
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Progress is published after each read of up to 64 KiB; for example,
                            // after three full reads done is 196608.
                            _state.value = UpdateState.Downloading(done, total)
                        }
                    }
                }
                file
            }
            _state.value = UpdateState.Installing
            // The state stays Installing after the file is opened.
            withContext(contextProvider.io) { java.awt.Desktop.getDesktop().open(installer) }
        } catch (e: Exception) {
            errorReporter.report(UnknownError(e))
            _state.value = UpdateState.Idle
        }
    }
}
