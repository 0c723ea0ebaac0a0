/*
 * Provides brand-styled controls that share one gradient running from the theme's primary variant
 * to its secondary variant colour. The buttons wrap Material's Button and make its container
 * transparent, so a gradient background drawn under it shows through. The switch is built from
 * plain boxes with a toggleable modifier. The text takes its colour from the gradient brush.
 */
package com.almefen.flow.ui.foundation.components.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * linearGradient with no offsets runs from the top-left to the bottom-right of whatever it fills,
 * so the direction is the same at every size.
 */
@Composable
private fun brandGradient(): Brush = Brush.linearGradient(
    listOf(AppTheme.extendedColorScheme.primaryVariant, AppTheme.extendedColorScheme.secondaryVariant)
)

/** The primary action: white content on the brand gradient, faded while disabled. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(10.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Clip followed by background paints the gradient only inside the shape. The disabled colours
    // repeat the enabled ones, so Material's disabled greys don't hide the gradient, and the 0.45
    // alpha is the only disabled cue.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(if (enabled) 1f else 0.45f).clip(shape).background(brandGradient(), shape),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.White,
        ),
        content = content,
    )
}

/** A button that inverts the theme (onSurface fill, surface content), so it stands out on any background. */
@Composable
fun ConstrastTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(10.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Keeps Material's own disabled colours, unlike GradientButton, and sets a content padding of
    // 16 dp across and 8 dp down.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.onSurface,
            contentColor = AppTheme.colorScheme.surface,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        content = content,
    )
}

/** An on/off switch whose track shows the brand gradient when on and a grey outline colour when off. */
@Composable
fun GradientSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The 3 dp padding leaves 18 dp of height, exactly the thumb's size, and 38 dp of width. The
    // thumb therefore moves 20 dp between CenterStart and CenterEnd when checked changes.
    Box(
        modifier = modifier
            .size(width = 44.dp, height = 24.dp)
            .clip(CircleShape)
            .background(if (checked) brandGradient() else SolidColor(AppTheme.colorScheme.outline))
            .alpha(if (enabled) 1f else 0.45f)
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(3.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The thumb is always white; only its alignment tells on from off.
        Box(Modifier.size(18.dp).clip(CircleShape).background(Color.White))
    }
}

/** Text painted with the brand gradient; a colour in the style is replaced by the gradient. */
@Composable
fun GradientText(text: String, modifier: Modifier = Modifier, style: TextStyle = AppTheme.typography.bodyMedium) {
    // Setting brush on the style makes Compose paint the glyphs with the gradient, overriding any
    // colour the style carried.
    Text(text = text, modifier = modifier, style = style.copy(brush = brandGradient()))
}
