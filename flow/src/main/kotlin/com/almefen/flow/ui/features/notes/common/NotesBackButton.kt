/*
 * Draws a back-arrow icon button that performs no navigation itself and only calls the caller's
 * click handler.
 */
package com.almefen.flow.ui.features.notes.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.almefen.flow.ui.foundation.theme.AppTheme

/** The back arrow of the note screens. */
@Composable
fun NotesBackButton(onClick: () -> Unit) {
    // The handler is passed through unchanged.
    IconButton(onClick = onClick) {
        // The auto-mirrored arrow flips to point right in right-to-left layouts.
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back", tint = AppTheme.colorScheme.onBackground)
    }
}
