/*
 * Keeps fixed composable lambdas for the microphone selection dialog as values in one object, so
 * each exists once for the process. Each lambda draws one static piece of content: a drag handle,
 * "Save" and "Cancel" labels, or a close glyph. None takes parameters or holds state. Colors and
 * type styles are read from AppTheme and MaterialTheme during composition, so they follow the
 * active theme.
 */
package com.almefen.flow.ui.features.setting.microphone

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

import com.almefen.flow.ui.foundation.components.custom.GradientText
import com.almefen.flow.ui.foundation.theme.AppTheme

// Shared composable lambdas used by the microphone selection dialog.
public object ComposableSingletonsMicrophoneSelectionDialog {
  // Drag handle shown at the top of the dialog.
  internal val `lambda$_1255535175`: @Composable () -> Unit = {
      Box(modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 4.dp).width(40.dp).height(4.dp).background(color = AppTheme.colorScheme.onSurface.copy(alpha = 0.2f), shape = RoundedCornerShape(size = 2.dp)))
  }

  /**
   * Its white text color is fixed and does not follow the theme.
   */
  internal val `lambda$_1082526695`: @Composable RowScope.() -> Unit = {
      Text(text = "Save", color = Color.White)
  }

  /**
   * The close glyph is drawn at 60% of onSurface, stronger than the handle's 20%.
   */
  internal val `lambda$86698985`: @Composable RowScope.() -> Unit = {
      Text(text = "✕", color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f), style = MaterialTheme.typography.titleMedium)
  }

  /**
   * No color is given, so Text uses the surrounding content color.
   */
  internal val `lambda$2000734354`: @Composable RowScope.() -> Unit = {
      Text(text = "Cancel", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Companion.Medium))
  }

  /**
   * This label has no RowScope receiver, unlike the others, so it fits plain composable slots. It
   * draws with GradientText rather than Text.
   */
  internal val `lambda$274679533`: @Composable () -> Unit = {
      GradientText(text = "Save", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Companion.Medium))
  }
}
