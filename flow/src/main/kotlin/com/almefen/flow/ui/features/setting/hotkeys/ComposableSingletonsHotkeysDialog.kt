/*
 * Private, parameterless composables supply the small visual pieces of a hotkeys settings dialog:
 * a thin rounded bar, text labels for reset, save and close, and refresh and edit icons. None
 * holds state. Sizes and text are fixed, and output changes only with the theme: colors come from
 * AppTheme.colorScheme and type styles from MaterialTheme.typography. Muted elements use onSurface
 * at reduced alpha rather than a separate color.
 */
package com.almefen.flow.ui.features.setting.hotkeys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.almefen.flow.ui.foundation.components.custom.GradientText
import com.almefen.flow.ui.foundation.resources.edit
import com.almefen.flow.ui.foundation.resources.refresh
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.theme.AppTheme

import org.jetbrains.compose.resources.painterResource

/**
 * A short rounded horizontal bar.
 */
@Composable
private fun HotkeyDivider() {
  // Padding comes before width and height, so the 12dp top and 4dp bottom space sits outside the
  // 40 by 4dp bar. The 2dp corner radius is half the 4dp height, which makes both ends fully
  // round.
  Box(
    modifier =
      Modifier
        .padding(top = 12.dp, bottom = 4.dp)
        .width(40.dp)
        .height(4.dp)
        .background(
          color = AppTheme.colorScheme.onSurface.copy(alpha = 0.2f),
          shape = RoundedCornerShape(2.dp),
        ),
  )
}

/**
 * The RowScope receiver means this can only be called inside a Row content lambda, though no
 * RowScope member is used.
 */
@Composable
private fun RowScope.ResetToDefaultText() {
  Text(
    text = "Reset to default",
    style =
      MaterialTheme.typography.bodyMedium.copy(
        fontWeight =
          FontWeight.Medium,
      ),
  )
}

@Composable
private fun RowScope.SaveText() {
  // White is fixed here, so this label does not follow the theme's color scheme.
  Text(
    text = "Save",
    color = Color.White,
  )
}

@Composable
private fun RowScope.CloseText() {
  // The escape is a single cross glyph, dimmed to 60% onSurface.
  Text(
    text = "\u2715",
    style = MaterialTheme.typography.titleMedium,
    color =
      AppTheme.colorScheme.onSurface.copy(
        alpha = 0.6f,
      ),
  )
}

/**
 * Renders the same text and medium-weight style as ResetToDefaultText.
 */
@Composable
private fun RowScope.ResetToDefaultTextSecond() {
  Text(
    text = "Reset to default",
    style =
      MaterialTheme.typography.bodyMedium.copy(
        fontWeight =
          FontWeight.Medium,
      ),
  )
}

@Composable
private fun SaveGradientText() {
  // Shares the medium-weight bodyMedium style of the reset labels but passes no color.
  GradientText(
    text = "Save",
    style =
      MaterialTheme.typography.bodyMedium.copy(
        fontWeight =
          FontWeight.Medium,
      ),
  )
}

@Composable
private fun ResetShortcutIcon() {
  Icon(
    painter =
      painterResource(
        Res.drawable.refresh,
      ),
    contentDescription = "Reset shortcut",
    modifier = Modifier.size(16.dp),
    tint =
      AppTheme.colorScheme.onSurface.copy(
        alpha = 0.6f,
      ),
  )
}

@Composable
private fun ResetShortcutIconSecond() {
  // Same drawable, description, 16dp size and 60% tint as ResetShortcutIcon.
  Icon(
    painter =
      painterResource(
        Res.drawable.refresh,
      ),
    contentDescription = "Reset shortcut",
    modifier = Modifier.size(16.dp),
    tint =
      AppTheme.colorScheme.onSurface.copy(
        alpha = 0.6f,
      ),
  )
}

@Composable
private fun EditShortcutIcon() {
  // Matches the reset icons' size and tint, so the edit and reset icons look alike except for the
  // drawable.
  Icon(
    painter =
      painterResource(
        Res.drawable.edit,
      ),
    contentDescription = "Edit shortcut",
    modifier = Modifier.size(16.dp),
    tint =
      AppTheme.colorScheme.onSurface.copy(
        alpha = 0.6f,
      ),
  )
}
