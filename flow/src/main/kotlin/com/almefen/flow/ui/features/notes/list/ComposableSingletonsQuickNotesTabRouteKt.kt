/*
 * Stores the fixed pieces of the quick notes search and toolbar as composable lambdas: a
 * placeholder text and two 18 dp icons. Each reads AppTheme's onBackground color with reduced
 * alpha when it composes, so it follows theme changes while the lambda objects stay the same.
 */
package com.almefen.flow.ui.features.notes.list

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_search
import com.almefen.flow.ui.foundation.resources.refresh
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

internal object ComposableSingletonsQuickNotesTabRoute {
    /**
     * The placeholder is drawn at 40% opacity, lighter than the icons' 50%, and uses Material's
     * bodySmall style instead of an AppTheme style.
     */
    val searchPlaceholder: @Composable () -> Unit = {
        Text(
            text = "Search notes",
            color = AppTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * Sized at 18 dp, the same as searchIcon.
     */
    val refreshIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.refresh),
            contentDescription = "Refresh",
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        )
    }

    /**
     * Same size and tint as refreshIcon, so the two icons look alike.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_search),
            contentDescription = "Search",
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        )
    }
}
