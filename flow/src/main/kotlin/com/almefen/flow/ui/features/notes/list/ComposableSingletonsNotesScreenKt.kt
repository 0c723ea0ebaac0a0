/*
 * Wraps MeetingRecordingComingSoon in one stored composable lambda that is reused on every read.
 */
package com.almefen.flow.ui.features.notes.list

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNotesScreen {
    val `lambda$224621313`: @Composable () -> Unit = {
        MeetingRecordingComingSoon()
    }
}
