/*
 * Draws a desktop screen for choosing a message style from a StyleState, and reports choices
 * upward through two callbacks instead of changing any state itself. DesktopStyleContent stacks a
 * title, a row of context tabs, a banner and a row of option cards, and passes each callback down
 * to the matching private composable. The tabs and cards work out their highlight on each
 * recomposition by comparing against the state's selected values, so a click shows as selected
 * only after the caller supplies a new StyleState.
 */
package com.almefen.flow.ui.features.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.almefen.flow.core.domain.personalization.entities.MessageStyle
import com.almefen.flow.core.presentation.features.style.StyleContext
import com.almefen.flow.core.presentation.features.style.StyleOption
import com.almefen.flow.core.presentation.features.style.StyleState
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * Stateless entry point. The caller owns StyleState and must feed the chosen context or style back
 * in for the selection to change on screen.
 */
@Composable
fun DesktopStyleContent(
    state: StyleState,
    onContextSelected: (StyleContext) -> Unit,
    onStyleSelected: (MessageStyle) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        // widthIn comes before padding, so the 32dp side padding sits inside the 1152dp cap and
        // content is at most 1088dp wide.
        Column(
            modifier = Modifier
                .widthIn(max = 1152.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 48.dp),
        ) {
            // Title
            Text(
                text = "Style",
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = 24.sp
                ),
                color = AppTheme.colorScheme.onBackground
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Context Tabs
            DesktopContextTabs(
                selectedContext = state.selectedContext,
                onContextSelected = onContextSelected
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Info Banner
            DesktopInfoBanner()

            Spacer(modifier = Modifier.height(24.dp))

            // Style Options Grid
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each option gets weight 1f, so the cards share the row equally after the 16dp
                // gaps; three options at full width get (1088 − 2×16) / 3 = 352dp each. Every
                // option whose style equals selectedStyle is highlighted, and none is highlighted
                // if no option matches.
                state.styleOptions.forEach { option ->
                    DesktopStyleOptionCard(
                        modifier = Modifier.weight(1f),
                        option = option,
                        isSelected = option.style == state.selectedStyle,
                        onClick = { onStyleSelected(option.style) }
                    )
                }
            }
        }
    }
}

/**
 * Lists every StyleContext value in declaration order, marks the one equal to selectedContext, and
 * sends any tapped value to onContextSelected, including the one already selected.
 */
@Composable
private fun DesktopContextTabs(
    selectedContext: StyleContext,
    onContextSelected: (StyleContext) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        StyleContext.entries.forEach { context ->
            val isSelected = context == selectedContext
            
            // clickable is applied before padding, so the 16dp by 8dp padding counts as part of
            // the tap area.
            Column(
                modifier = Modifier
                    .clickable { onContextSelected(context) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = context.displayName,
                    color = if (isSelected) AppTheme.colorScheme.onBackground else AppTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                )
                // Unselected tabs still lay out the 2dp-high indicator at zero width, so every tab
                // column has the same height and the labels stay aligned when the selection moves.
                Spacer(modifier = Modifier.height(8.dp))
                // Underline indicator for the selected tab
                Box(
                    modifier = Modifier
                        .width(if (isSelected) 80.dp else 0.dp)
                        .height(2.dp)
                        .background(
                            if (isSelected) AppTheme.colorScheme.onBackground else Color.Transparent,
                            RoundedCornerShape(1.dp)
                        )
                )
            }
        }
    }
}

@Composable
private fun DesktopInfoBanner() {
    // Fills the full width with a rounded tint made from the primary color at 8% alpha.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppTheme.colorScheme.primary.copy(alpha = 0.08f)
    ) {
    }
}

/**
 * Shows one StyleOption as a bordered card whose border, preview tint and avatar color depend on
 * isSelected. Tapping it calls onClick, which the parent maps to the option's style.
 */
@Composable
private fun DesktopStyleOptionCard(
    modifier: Modifier = Modifier,
    option: StyleOption,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // A selected card gets a 2dp primary border; an unselected card gets a 1dp onSurface border at
    // 12% alpha.
    val borderColor = if (isSelected) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.12f)
    val borderWidth = if (isSelected) 2.dp else 1.dp

    // clip comes before border and clickable, so both the border and the click feedback stay
    // inside the 12dp rounded corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(borderWidth, borderColor, RoundedCornerShape(12.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        color = AppTheme.colorScheme.surface
    ) {
        // The Box holds the text column and the avatar as stacked layers, which lets the avatar
        // sit in the corner without taking a place in the column's flow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Title & Subtitle
                Text(
                    text = option.title,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 28.sp
                    ),
                    color = AppTheme.colorScheme.onSurface
                )
                // The subtitle is drawn at 60% alpha under the title.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = option.subtitle,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall
                )

                // Preview Box
                Spacer(modifier = Modifier.height(16.dp))
                
                // The preview background switches between a primary tint at 10% alpha when
                // selected and surfaceVariant at 50% alpha otherwise.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (isSelected) AppTheme.colorScheme.primary.copy(alpha = 0.1f) else AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                ) {
                    Text(
                        text = option.exampleText,
                        modifier = Modifier.padding(12.dp),
                        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // This bottom space is 24dp, but the avatar in the Box's bottom-right corner is
                // 40dp tall, so the avatar also reaches 16dp up into the preview's area at the
                // right edge.
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Avatar (Bottom Right)
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(40.dp)
                    .background(getAvatarColor(option.style, isSelected), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The letter is always white, whatever color getAvatarColor returns for this style
                // and selection.
                Text(
                    text = "J",
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}
