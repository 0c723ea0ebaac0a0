/*
 * Leaves SnackbarHost to choose which snackbar from hostState to show and for how long, and
 * changes only its look: each one is drawn as a Material Snackbar with 12 dp rounded corners.
 */
package com.almefen.flow.ui.foundation.components.snackbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's snackbar slot: Material snackbars with rounded corners. */
@Composable
fun UiSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = hostState, modifier = modifier) { data ->
        Snackbar(snackbarData = data, shape = RoundedCornerShape(12.dp))
    }
}
