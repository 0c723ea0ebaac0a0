/*
 * Holds fixed composable lambdas for the transcription section in one object, so each caller
 * reuses the same lambda instance instead of building a new one. Two icons draw drawable resources
 * at 16dp in onSurface at 60% alpha. Two "Retry" labels fill row-scoped slots, and a progress
 * indicator fills a lazy-list item.
 */
package com.almefen.flow.ui.features.transcription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.document_copy
import com.almefen.flow.ui.foundation.resources.ic_more_vert
import com.almefen.flow.ui.foundation.theme.AppTheme

import org.jetbrains.compose.resources.painterResource

internal object ComposableSingletonsTranscriptionSection {
    /**
     * The content description gives screen readers a name for this otherwise text-free icon.
     */
    internal val moreOptionsIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(Res.drawable.ic_more_vert),
            contentDescription = "More options",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
    }

    internal val copyIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(Res.drawable.document_copy),
            contentDescription = "Copy",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
    }

    internal val refreshRetryLabel: @Composable RowScope.() -> Unit = @Composable {
            Text("Retry")
        }

    internal val loadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
                // Order matters: fillMaxWidth makes the item span the list, padding insets it,
                // then wrapContentWidth lets the spinner keep its own width centred in that space.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                )
            }

    /**
     * Same text as refreshRetryLabel but kept as a separate value, so each retry slot can change
     * independently.
     */
    internal val appendRetryLabel: @Composable RowScope.() -> Unit = @Composable {
                    Text("Retry")
                }
}
