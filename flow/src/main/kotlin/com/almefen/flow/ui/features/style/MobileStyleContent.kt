/*
 * Renders a full-width row with a cluster of four overlapping filled circles, then a two-line text
 * column in the remaining width. Colors come from AppTheme's color scheme and text styles from
 * MaterialTheme, so the row follows the active theme; it takes no parameters or state.
 */
package com.almefen.flow.ui.features.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.almefen.flow.ui.foundation.theme.AppTheme

@Composable
internal fun MobileStyleContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Overlapping circles
        Row(
            horizontalArrangement = Arrangement.spacedBy((-6).dp)
        ) {
            // The -6dp spacing makes each 26dp circle overlap its neighbour by 6dp, so the cluster
            // is 4×26 − 3×6 = 86dp wide. Later circles draw over earlier ones, and the ring in the
            // background color keeps the edges apart.
            listOf(
                Color(0xFF34C759),
                Color(0xFF007AFF),
                Color(0xFF25D366),
                Color(0xFF0088CC)
            ).forEach { iconColor ->
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .background(iconColor, CircleShape)
                        .border(1.5.dp, AppTheme.colorScheme.background, CircleShape)
                )
            }
        }
        // weight(1f) gives the text all width left after the circles and the 10dp gap, so long
        // text wraps rather than pushing the circles aside.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = "This style applies in personal messengers",
                color = AppTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Medium
                )
            )
            // The same onBackground color at half opacity makes this line read as lower emphasis
            // than the one above.
            Text(
                text = "Available on desktop in English",
                color = AppTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
