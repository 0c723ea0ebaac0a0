/*
 * Holds ready-made composable lambdas as fields of a singleton object, so each lambda is built
 * once and the same instance is reused. There are two trash icons that differ only in size and
 * tint alpha, and a lazy-list row that shows a spinner beside a "Thinking..." label. All colours
 * and text styles come from AppTheme.
 */
package com.almefen.flow.ui.features.notes.meeting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.trash
import com.almefen.flow.ui.foundation.theme.AppTheme

object ComposableSingletonsMeetingNoteDetailScreen {
  /**
   * The tint is onSurfaceVariant at 60% opacity, so the icon is muted against the surface.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(Res.drawable.trash),
      contentDescription = "Delete",
      modifier = Modifier.size(16.dp),
      tint = AppTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
    )
  }

  /**
   * At 15dp and 50% alpha, this is a slightly smaller and fainter variant of deleteIcon.
   */
  internal val smallDeleteIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(Res.drawable.trash),
      contentDescription = "Delete",
      modifier = Modifier.size(15.dp),
      tint = AppTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    )
  }

  /**
   * The LazyItemScope receiver means this lambda can only be passed where a lazy list item's
   * content is expected.
   */
  internal val thinkingItem: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // No progress value is given, so the indicator spins indefinitely.
      CircularProgressIndicator(
        modifier = Modifier.size(12.dp),
        color = AppTheme.colorScheme.primary,
        strokeWidth = 1.5.dp
      )
      Text(
        text = "Thinking...",
        color = AppTheme.colorScheme.onSurfaceVariant,
        style = AppTheme.typography.bodySmall
      )
    }
  }
}
