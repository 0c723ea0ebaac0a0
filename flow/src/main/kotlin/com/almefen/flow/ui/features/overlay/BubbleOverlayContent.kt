/*
 * Draws the dictation bubble as its own undecorated, transparent, always-on-top desktop window
 * that takes no focus. It keeps no state: every interaction becomes a BubbleOverlayEvent passed to
 * onEvent, and everything shown comes from BubbleOverlayState. The left area sends HandleTap
 * unless recording is disabled, and shows either a spinner or a microphone scaled by the voice
 * amplitude, next to a status line. Quick-action chips toggle by id, and the trailing button
 * cancels while recording and opens settings otherwise.
 */
package com.almefen.flow.ui.features.overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleQuickActionId
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.settings
import org.jetbrains.compose.resources.painterResource

/**
 * The recording bubble: a small window on top of every other, at the bottom of the screen. A tap
 * starts or stops dictation; while recording the mic grows with the voice and can be cancelled.
 */
@Composable
fun BubbleOverlayContent(state: BubbleOverlayState, onEvent: (BubbleOverlayEvent) -> Unit) {
    // A close request only sends Dismiss. The window stays open for as long as the caller keeps
    // composing it.
    Window(
        onCloseRequest = { onEvent(BubbleOverlayEvent.Dismiss) },
        state = rememberWindowState(position = WindowPosition(Alignment.BottomCenter), size = DpSize(420.dp, 64.dp)),
        title = "Bubble",
        undecorated = true,
        transparent = true,
        resizable = false,
        focusable = false,
        alwaysOnTop = true,
    ) {
        // A 32 dp corner radius on a 64 dp high window is half the height, so both ends are fully
        // rounded.
        Surface(shape = RoundedCornerShape(32.dp), color = Color(0xE6202124), modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // weight(1f) gives this tap area all the width the chips and trailing button
                // leave. With disableRecording set, taps here send nothing.
                Row(
                    modifier = Modifier.weight(1f).clickable(enabled = !state.disableRecording) { onEvent(BubbleOverlayEvent.HandleTap) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Processing takes precedence over the microphone, so no scaled icon appears
                    // while a result is being produced.
                    if (state.isProcessing) {
                        CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
                    } else {
                        Icon(
                            painterResource(Res.drawable.ic_microphone),
                            contentDescription = "Dictate",
                            tint = if (state.isRecording) Color(0xFFFF5A5F) else Color.White,
                            modifier = Modifier.size(24.dp).scale(1f + state.amplitude.coerceIn(0f, 1f) * 0.5f),
                        )
                    }
                    Text(
                        text = when {
                            state.isProcessing -> "Processing…"
                            state.isRecording -> "Listening…"
                            state.showInstructionText -> "Click or hold the hotkey to dictate"
                            else -> ""
                        },
                        color = Color.White,
                    )
                }
                // Each chip shows action.enabled as its selected state and sends the action's id.
                // Any id other than LIVE_TRANSCRIPTION is labelled "Translate".
                state.quickActions.forEach { action ->
                    FilterChip(
                        selected = action.enabled,
                        onClick = { onEvent(BubbleOverlayEvent.ToggleQuickAction(action.id)) },
                        label = { Text(if (action.id == BubbleQuickActionId.LIVE_TRANSCRIPTION) "Live" else "Translate", color = Color.White) },
                        // A dark fill keeps the white label readable on the selected chip in either theme.
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(0xFF1F3A78)),
                    )
                }
                // The trailing slot swaps by recording state: cancel while recording, settings
                // otherwise. It stays usable even when disableRecording is set.
                if (state.isRecording) {
                    IconButton(onClick = { onEvent(BubbleOverlayEvent.CancelRecording) }) { Text("✕", color = Color.White) }
                } else {
                    IconButton(onClick = { onEvent(BubbleOverlayEvent.OpenSettings) }) {
                        Icon(painterResource(Res.drawable.settings), contentDescription = "Settings", tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
            }
        }
    }
}
