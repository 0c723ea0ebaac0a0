/*
 * Draws the three stages of the update flow: a card offering a version, a dialog with download
 * progress, and a dialog shown while installing. None of them holds state; the caller decides
 * which one to compose and passes in the numbers and callbacks. Both dialogs ignore
 * onDismissRequest and turn off dismissal by back press or outside click, so they stay on screen
 * until the caller stops composing them.
 */
package com.almefen.flow.ui.foundation.components.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.theme.AppTheme

/** Tells that [version] can be installed, with an Update button. */
@Composable
fun UpdateCard(version: String, onUpdateClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colorScheme.primaryContainer),
    ) {
        // Stacked, so that it fits the narrow side rail that shows it.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Update available", style = AppTheme.typography.titleMedium, color = AppTheme.colorScheme.onPrimaryContainer)
            Text("Version $version is ready to install.", style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onPrimaryContainer)
            GradientButton(onClick = onUpdateClick, modifier = Modifier.fillMaxWidth()) { Text("Update") }
        }
    }
}

/** Download progress in megabytes; without [onCancel] the dialog has no Cancel button. */
@Composable
fun DownloadProgressDialog(bytesDownloaded: Long, totalBytes: Long, onCancel: (() -> Unit)?) {
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text("Downloading update") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A positive totalBytes gives a determinate bar and an "x of y" label. Zero or a
                // negative value is taken as an unknown size: it shows an indeterminate bar and
                // only the amount downloaded so far, which also keeps the progress lambda from
                // dividing by zero. Example: 12,500,000 of 50,000,000 bytes gives progress 0.25
                // and "12.5 MB of 50.0 MB".
                if (totalBytes > 0) {
                    LinearProgressIndicator(progress = { bytesDownloaded.toFloat() / totalBytes }, modifier = Modifier.fillMaxWidth())
                    // MB here means 10^6 bytes. String.format uses the default locale, so the
                    // decimal separator can be a comma.
                    Text("%.1f MB of %.1f MB".format(bytesDownloaded / 1e6, totalBytes / 1e6))
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    Text("%.1f MB".format(bytesDownloaded / 1e6))
                }
            }
        },
        confirmButton = {
            if (onCancel != null) TextButton(onClick = onCancel) { Text("Cancel") }
        },
    )
}

/** Shown while the downloaded update installs; it can't be dismissed. */
@Composable
fun InstallingDialog() {
    // Its confirmButton slot is empty, so the user has nothing to press and the dialog stays until
    // the caller removes it.
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text("Installing update") },
        text = { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) },
        confirmButton = {},
    )
}
