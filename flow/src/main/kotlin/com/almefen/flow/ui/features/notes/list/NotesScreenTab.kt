/*
 * Lists the notes screen tabs, each with a display title and a drawable icon. Declaration order
 * sets each entry's ordinal, so QUICK_NOTES is 0 and MEETING_NOTES is 1.
 */
package com.almefen.flow.ui.features.notes.list

import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.notes
import org.jetbrains.compose.resources.DrawableResource

enum class NotesScreenTab(
    val title: String,
    val icon: DrawableResource,
) {
    QUICK_NOTES("Quick Notes", Res.drawable.notes),
    MEETING_NOTES("Meeting Notes", Res.drawable.ic_microphone)
}
