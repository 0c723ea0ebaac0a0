/*
 * Draws the phone home screen from HomeState and sends HomeEvent back up. It shows loading, then
 * an error, then the content, in that order of priority. The content is a greeting, a card built
 * by HomeInfoCard, and then the transcription history section. HomeInfoCard is shared layout: a
 * row with an icon and a title, then the given description and action slots.
 */
package com.almefen.flow.ui.features.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.presentation.features.home.HomeEvent
import com.almefen.flow.core.presentation.features.home.HomeState
import com.almefen.flow.ui.features.transcription.TranscriptionSection
import com.almefen.flow.ui.foundation.components.LoadingView
import com.almefen.flow.ui.foundation.components.MobileErrorView
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.ic_microphone
import com.almefen.flow.ui.foundation.resources.ready_to_record
import com.almefen.flow.ui.foundation.resources.recording
import com.almefen.flow.ui.foundation.resources.transcribed_words
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** The phone home: the recording state and word count in a card, then the history. */
@Composable
fun MobileHomeContent(state: HomeState, onEvent: (HomeEvent) -> Unit) {
    // Order matters: while isLoading is true, the error is not shown, even if one is set.
    when {
        state.isLoading -> LoadingView()
        // Retry sends HomeEvent.Initialize back to the caller.
        state.error != null -> MobileErrorView(message = state.error.orEmpty(), onRetry = { onEvent(HomeEvent.Initialize) })
        else -> Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            WelcomeHeader()
            HomeInfoCard(
                iconRes = Res.drawable.ic_microphone,
                title = stringResource(if (state.isRecording) Res.string.recording else Res.string.ready_to_record),
                description = { Text(stringResource(Res.string.transcribed_words, state.stats?.words ?: 0)) },
            )
            TranscriptionSection()
        }
    }
}

/** A card of the home screen: an icon, a title, a description and optional actions below. */
@Composable
fun HomeInfoCard(
    iconRes: DrawableResource,
    title: String,
    description: @Composable () -> Unit,
    actions: @Composable ColumnScope.() -> Unit = {},
) {
    // Fills the width so that cards stacked in a column line up.
    Surface(shape = RoundedCornerShape(16.dp), color = AppTheme.colorScheme.surface, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The icon is decorative, so it has no content description; it is tinted with the
                // primary color.
                Icon(painterResource(iconRes), contentDescription = null, tint = AppTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Text(title, fontWeight = FontWeight.Medium, color = AppTheme.colorScheme.onSurface)
            }
            description()
            // Actions run in the card's ColumnScope, so they can use column modifiers such as
            // align or weight; they come after the description.
            actions()
        }
    }
}
