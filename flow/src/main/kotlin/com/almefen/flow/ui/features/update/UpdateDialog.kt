/*
 * Shows an update prompt naming the latest version, with an Update button that calls onDownload.
 */
package com.almefen.flow.ui.features.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.almefen.flow.core.domain.update.UpdateInfo
import com.almefen.flow.ui.foundation.components.custom.GradientButton

/** Offers a newer release; a mandatory one has no "Later". */
@Composable
fun UpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit, onDownload: () -> Unit) {
    // A null dismissButton leaves only Update. onDismissRequest still calls onDismiss for any
    // dismissal the dialog reports, mandatory or not.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Update available") },
        text = { Text("Version ${updateInfo.latestVersion.orEmpty()} is ready to install.") },
        confirmButton = { GradientButton(onClick = onDownload) { Text("Update") } },
        dismissButton = if (updateInfo.isMandatory) null else ({ TextButton(onClick = onDismiss) { Text("Later") } }),
    )
}
