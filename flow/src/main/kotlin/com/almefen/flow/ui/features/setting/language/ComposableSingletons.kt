/*
 * Holds fixed composable lambdas as properties of one object, so each lambda is built once when
 * the object initializes and is then reused by every caller. Two kinds are kept: plain drag-handle
 * bars, and content slots with a RowScope receiver for button rows. The bar pairs and the
 * close-glyph pairs are drawn identically, so a change to one should be copied to its twin.
 */
package com.almefen.flow.ui.features.setting.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.almefen.flow.ui.foundation.theme.AppTheme

/*
 * Static composable content shared by the language selection dialogs.
 */
internal object ComposableSingletons {
    // Small rounded bar shown at the top of the sheet
    val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .width(40.dp)
                .height(4.dp)
                .background(
                    AppTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                    RoundedCornerShape(2.dp)
                )
        )
    }

    /**
     * The text colour is fixed white rather than taken from AppTheme, so it stays white in every
     * colour scheme and relies on whatever background the caller draws behind it.
     */
    val saveGradientButtonContent: @Composable RowScope.() -> Unit = {
        Text("Save", color = Color.White)
    }

    /**
     * The glyph is tinted onSurface at 60% alpha, dimmer than full-strength text, and sized by
     * titleMedium instead of body text.
     */
    val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "\u2715",
            style = MaterialTheme.typography.titleMedium,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }

    /**
     * No colour is passed, so the text takes its colour from the surrounding content; copy()
     * changes only the weight and keeps bodyMedium's size.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Save",
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
    }

    // Small rounded bar shown at the top of the sheet
    val secondDragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .width(40.dp)
                .height(4.dp)
                .background(
                    AppTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                    RoundedCornerShape(2.dp)
                )
        )
    }

    /**
     * Same glyph, style and 60% alpha as closeButtonContent.
     */
    val secondCloseButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "\u2715",
            style = MaterialTheme.typography.titleMedium,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }
}
