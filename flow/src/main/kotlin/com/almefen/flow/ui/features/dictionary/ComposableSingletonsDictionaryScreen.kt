/*
 * Holds fixed composable lambdas for the dictionary screen's placeholders, add-button label and
 * row icons as fields of one object, so each slot receives the same lambda instance on every
 * recomposition. Colors are read from AppTheme inside each lambda, so they follow whichever theme
 * is active where the lambda is invoked.
 */
package com.almefen.flow.ui.features.dictionary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_more_vert
import com.almefen.flow.ui.foundation.resources.ic_search
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

object ComposableSingletonsDictionaryScreen {
    /**
     * Placeholders use half-alpha onBackground so hint text shows fainter than typed text.
     */
    internal val termPlaceholder: @Composable () -> Unit = {
        Text("Term...", color = AppTheme.colorScheme.onBackground.copy(alpha = 0.5f))
    }

    internal val searchPlaceholder: @Composable () -> Unit = {
        Text("Search terms...", color = AppTheme.colorScheme.onBackground.copy(alpha = 0.5f))
    }

    /**
     * Declared with a RowScope receiver, so it fits slots such as a button's content, which run
     * inside a row.
     */
    internal val addButtonLabel: @Composable RowScope.() -> Unit = {
        Text("+ Add", color = AppTheme.colorScheme.onPrimary, fontWeight = FontWeight.Medium)
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_search),
            contentDescription = "Search",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colorScheme.onBackground.copy(alpha = 0.6f),
        )
    }

    internal val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_search),
            contentDescription = "Edit",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
    }

    /**
     * Uses the error color at 0.7 alpha, unlike the 0.6-alpha neutral tints of the search and edit
     * icons.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_more_vert),
            contentDescription = "Delete",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colorScheme.error.copy(alpha = 0.7f),
        )
    }
}
