/*
 * Runs onboarding as a chat. OnboardingViewModel holds sections, each with steps of blocks, and
 * the screen shows the blocks of the current step of every section up to currentSectionIndex.
 * Bubble blocks become ChatMessages for ChatMessageLayout. A LanguagePicker block in the current
 * section's current step adds a language list fed by LanguageViewModel. Picks and Continue go back
 * to the onboarding view model as events, and its Navigate effect replaces the whole root back
 * stack.
 */
package com.almefen.flow.ui.features.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.core.presentation.features.onboarding.BubbleSpeaker
import com.almefen.flow.core.presentation.features.onboarding.BubbleTone
import com.almefen.flow.core.presentation.features.onboarding.OnboardingBlock
import com.almefen.flow.core.presentation.features.onboarding.OnboardingEffect
import com.almefen.flow.core.presentation.features.onboarding.OnboardingEvent
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionState
import com.almefen.flow.core.presentation.features.onboarding.OnboardingViewModel
import com.almefen.flow.core.presentation.features.setting.language.LanguageEvent
import com.almefen.flow.core.presentation.features.setting.language.LanguageViewModel
import com.almefen.flow.ui.features.chat.ChatMessageLayout
import com.almefen.flow.ui.features.root.LocalRootNavController
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The onboarding conversation: the bubbles of every section reached so far, the current section's
 * language picker, and Continue once the section is done.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = koinViewModel(),
    languageViewModel: LanguageViewModel = koinViewModel(),
) {
    val navController = LocalRootNavController.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val languageState by languageViewModel.state.collectAsStateWithLifecycle()

    // Both load events are sent before collection starts. collect never returns while the screen
    // is composed, so nothing placed after it in this block would run.
    LaunchedEffect(Unit) {
        viewModel.onEvent(OnboardingEvent.Initialize)
        languageViewModel.onEvent(LanguageEvent.LoadLanguages)
        viewModel.effect.collect { effect ->
            when (effect) {
                is OnboardingEffect.Navigate -> navController.navigate(effect.destination) {
                    // Popping up to the graph's own id inclusively empties the root stack, so Back
                    // cannot return to onboarding after navigation.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    }

    // Index 1 keeps sections 0 and 1, and index -1 keeps none. Earlier sections show only the step
    // they currently point at, not their full history.
    val reached = state.sections.take(state.currentSectionIndex + 1)
    val blocks = reached.flatMap { it.currentBlocks() }
    // Only the first picker of the current step is used. It is null when there is no current
    // section or its step has no picker, which hides the list.
    val picker = state.currentSection?.currentBlocks()?.filterIsInstance<OnboardingBlock.LanguagePicker>()?.firstOrNull()

    ChatMessageLayout(
        messages = blocks.filterIsInstance<OnboardingBlock.Bubble>().map { it.toChatMessage() },
        actions = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (picker != null) {
                    // Builds the row content once, outside the list. The LazyColumn then calls it
                    // with each index.
                    val content = LanguagePickerItemContent(
                        items = languageState.allLanguages,
                        showAutoDetect = true,
                        content = picker,
                        onSelectLanguage = { viewModel.onEvent(OnboardingEvent.SelectLanguage(it)) },
                    )
                    // The 280 dp cap keeps a long language list scrolling inside the actions area
                    // instead of pushing Continue away.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The count comes from the same allLanguages list passed as items, so
                        // every index given to content is in range.
                        items(languageState.allLanguages.size) { index -> content(this, index) }
                    }
                }
                // Comparing with true treats a missing current section as not awaiting Continue.
                if (state.currentSection?.isAwaitingContinue == true) {
                    ActionButton(text = "Continue", onClick = { viewModel.onEvent(OnboardingEvent.Continue) })
                }
            }
        },
    )
}

/**
 * getOrNull turns a step index past the end into an empty block list instead of throwing.
 */
private fun OnboardingSectionState.currentBlocks(): List<OnboardingBlock> =
    section.steps.getOrNull(currentStepIndex)?.blocks.orEmpty()

/**
 * Any speaker other than APP shows as a user message. Success and Error tones set one flag each,
 * and every other tone sets neither.
 */
private fun OnboardingBlock.Bubble.toChatMessage() = ChatMessage(
    type = if (speaker == BubbleSpeaker.APP) MessageType.APP else MessageType.USER,
    text = text,
    icon = icon,
    success = tone == BubbleTone.Success,
    error = tone == BubbleTone.Error,
    hotkeys = hotkeys,
    image = image,
)

/** The full-width gradient button of the onboarding and permission conversations. */
@Composable
fun ActionButton(
    text: String,
    icon: DrawableResource? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Icon and label are both drawn in white on the gradient. When icon is null, only the text
    // appears.
    GradientButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        icon?.let {
            Icon(painterResource(it), contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp).padding(end = 6.dp))
        }
        Text(text, color = Color.White, fontWeight = FontWeight.Medium)
    }
}

/** One choice of a language list: its title, a line on what picking it does, and a radio mark. */
@Composable
fun LanguageOptionRow(title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    // Selection changes both the fill and the border. Both the whole surface and the radio button
    // call the same onClick, so either tap gives the same result.
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = if (selected) AppTheme.colorScheme.primaryContainer else AppTheme.colorScheme.surface,
        border = BorderStroke(1.dp, if (selected) AppTheme.colorScheme.primary else AppTheme.colorScheme.outline.copy(alpha = 0.3f)),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = AppTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium)
                Text(description, color = AppTheme.colorScheme.onSurfaceVariant, style = AppTheme.typography.bodySmall)
            }
            RadioButton(selected = selected, onClick = onClick)
        }
    }
}
