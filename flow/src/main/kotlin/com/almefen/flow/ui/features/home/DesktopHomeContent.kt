/*
 * Renders the desktop home screen from a HomeState as one centered column with a width cap. The
 * column holds a header, a row of three statistic cards, a dictation instruction card and the
 * transcription section. DesktopHomeContent takes stats, isRecording and holdKeys from the state
 * and passes each one only to the child that uses it. Stats turns the numbers into display strings
 * before StatCard draws them, and VoiceDictationCard switches its status line on the recording
 * flag. Nothing is remembered here, so every value comes from the state passed in on each
 * recomposition.
 */
package com.almefen.flow.ui.features.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.domain.audio.entities.TranscriptionStats
import com.almefen.flow.core.presentation.features.home.HomeState
import com.almefen.flow.core.presentation.utils.formatTimeSaved
import com.almefen.flow.ui.features.setting.hotkeys.ShortcutKey
import com.almefen.flow.ui.features.transcription.TranscriptionSection
import com.almefen.flow.ui.foundation.components.custom.ConstrastTextButton
import com.almefen.flow.ui.foundation.components.text.AnimatedNumberText
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.home_card_title
import com.almefen.flow.ui.foundation.resources.ready_to_record
import com.almefen.flow.ui.foundation.resources.recording
import com.almefen.flow.ui.foundation.resources.transcribed_words
import com.almefen.flow.ui.foundation.resources.transcription_wpm
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
fun DesktopHomeContent(state: HomeState) {
    // The outer Box fills the window with the theme background and pins its content to the top
    // center. On wide windows the capped column therefore sits centered with equal empty margins
    // on both sides.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        // widthIn caps the column at 864dp before fillMaxWidth, so fillMaxWidth only fills up to
        // that cap. On a 1200dp window the column is 864dp wide, which leaves 800dp for content
        // after the 32dp horizontal padding on each side. Narrower windows get the full width.
        Column(
            modifier = Modifier
                .widthIn(max = 864.dp)
                .fillMaxWidth()
                .padding(vertical = 48.dp, horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WelcomeHeader()

            // When the state has no stats yet, this draws nothing, and the spacer below becomes
            // the only gap between the header and the dictation card.
            Stats(stats = state.stats)

            Spacer(modifier = Modifier.height(32.dp))

            VoiceDictationCard(
                isRecording = state.isRecording,
                holdKeys = state.holdKeys
            )

            Spacer(modifier = Modifier.height(32.dp))

            TranscriptionSection()
        }
    }
}

@Composable
private fun Stats(
    stats: TranscriptionStats?
) {
    // This early return on null means no cards and no placeholder appear until statistics exist.
    if (stats == null) return
    // All three values become strings here, so StatCard only handles text. Words and wpm are
    // substituted into string resources, and time saved goes through formatTimeSaved instead.
    val timeSaved = formatTimeSaved(stats.timeSaved)
    val words = stringResource(Res.string.transcribed_words, stats.words)
    val wpm = stringResource(Res.string.transcription_wpm, stats.wpm)
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each card has weight 1f, so the three cards share equally the width left after the two
        // 24dp gaps. At 800dp each card is (800 − 48) / 3 ≈ 250.7dp wide.
        StatCard(
            modifier = Modifier.weight(1f),
            title = "Words spoken",
            text = words
        )
        StatCard(
            modifier = Modifier.weight(1f),
            title = "Average speed",
            text = wpm
        )
        StatCard(
            modifier = Modifier.weight(1f),
            title = "Time saved",
            text = timeSaved
        )
    }
}

@Composable
private fun StatCard(modifier: Modifier, title: String, text: String) {
    // aspectRatio(1.75f) comes after the weighted width, so the height is derived from the width:
    // a 250.7dp card is about 143dp tall. The background and border share the same 16dp rounded
    // shape so that the fill and the outline line up. The padding comes last, so it sits inside
    // the border.
    Column(
        modifier = modifier
            .aspectRatio(1.75f)
            .background(
                color = AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            modifier = Modifier.fillMaxWidth(),
        )
        // This spacer and the one after the value split the leftover height evenly. That centers
        // the value vertically in the space between the title and the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedNumberText(
            text = text,
            style = AppTheme.typography.headlineLarge.copy(
                color = AppTheme.colorScheme.onSurface,
            )
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun VoiceDictationCard(isRecording: Boolean, holdKeys: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp)
            .background(
                color = AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                shape = RoundedCornerShape(16.dp)
            )
            .border(1.dp, AppTheme.colorScheme.onSurface.copy(alpha = 0.12f), RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.home_card_title),
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.colorScheme.onSurface,
        )

        // The instruction line is built from two literal text pieces around a row of key chips.
        // The Row adds no spacing of its own, so the trailing and leading spaces inside the
        // literals supply the word gaps.
        Row(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Hold down the trigger key ",
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One ShortcutKey is drawn per entry, in list order and 4dp apart. An empty list
                // leaves the two sentence pieces directly next to each other.
                holdKeys.forEach { key ->
                    ShortcutKey(text = key)
                }
            }

            Text(
                text = " and speak into any textbox",
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            )
        }

        // The handler is read during composition, outside the onClick lambda, because composition
        // locals can only be read in composable scope. The click then uses this captured instance.
        val uriHandler = LocalUriHandler.current
        // SpaceBetween pushes the status text to the start and the help button to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this status text reacts to isRecording: it is red while recording and dimmed
            // otherwise.
            if (isRecording) {
                Text(
                    text = stringResource(Res.string.recording),
                    style = AppTheme.typography.bodyMedium,
                    color = Color.Red,
                    fontWeight = FontWeight.Medium
                )
            } else {
                Text(
                    text = stringResource(Res.string.ready_to_record),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                )
            }

            // Clicking opens a fixed external help page through the platform URI handler, outside
            // the app.
            ConstrastTextButton(onClick = {
                uriHandler.openUri("https://www.dictation-app.example/how-to-use")
            }, shape = RoundedCornerShape(8.dp)) {
                Text(text = "How to use")
            }
        }
    }
}
