package com.almefen.flow.ui.foundation.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import com.almefen.flow.ui.foundation.theme.AppTheme

/** Border brush of a selectable item: the brand gradient when selected, a faint outline otherwise. */
@Composable
fun selectionGradientBrush(isSelected: Boolean): Brush =
    if (isSelected) {
        Brush.linearGradient(
            listOf(AppTheme.extendedColorScheme.primaryVariant, AppTheme.extendedColorScheme.secondaryVariant)
        )
    } else {
        SolidColor(AppTheme.colorScheme.onSurface.copy(alpha = 0.12f))
    }
