/*
 * Shows the dictation steps and tips in a fixed-width card. Its Close button pops the main
 * navigation back stack, so closing works only while the dialog is an entry on
 * LocalMainNavController's stack.
 */
package com.almefen.flow.ui.features.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.foundation.theme.AppTheme

/** How dictation is used, shown over the main screen. */
@Composable
fun HelpDialog() {
    // Read from the composition, so the dialog must be shown under a provider of
    // LocalMainNavController.
    val mainNavController = LocalMainNavController.current
    Surface(shape = RoundedCornerShape(16.dp), color = AppTheme.colorScheme.surface, modifier = Modifier.width(420.dp)) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("How to use", style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onSurface)
            // The steps carry their numbers in the text itself; the two tips after them have none.
            listOf(
                "1. Put the cursor where the text should go, in any app.",
                "2. Hold the dictation hotkey and speak.",
                "3. Let go: your words are written where the cursor is.",
                "Press Space while holding the hotkey to keep recording hands-free; press the hotkey again to stop.",
                "Change the hotkeys, microphone and languages in Settings.",
            ).forEach { Text(it, style = AppTheme.typography.bodyMedium, color = AppTheme.colorScheme.onSurfaceVariant) }
            // Close sits at the column's end edge and pops the top entry of the main back stack.
            TextButton(onClick = { mainNavController.popBackStack() }, modifier = Modifier.align(Alignment.End)) { Text("Close") }
        }
    }
}
