/*
 * Holds two stored composable lambdas, `lambda$29130524` and `lambda$-1363409121`, and each draws
 * the trash drawable as a "Delete" icon tinted with the theme's error color.
 */
package com.almefen.flow.ui.features.notes.editor

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.trash
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

internal object ComposableSingletonsQuickNoteEditorScreen {
    val `lambda$29130524`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.trash),
            contentDescription = "Delete",
            tint = AppTheme.colorScheme.error,
        )
    }

    /**
     * Draws the same icon as `lambda$29130524`, so a change to one should be made to the other or
     * the two delete icons will differ.
     */
    val `lambda$-1363409121`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.trash),
            contentDescription = "Delete",
            tint = AppTheme.colorScheme.error,
        )
    }
}
