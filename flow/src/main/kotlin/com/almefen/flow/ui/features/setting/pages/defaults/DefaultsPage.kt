/*
 * Builds the settings page where the user picks default hotkeys, microphone, dictation languages
 * and translation and transcription options, along with a styled text field and a standalone AI
 * enhancement card. DefaultsPage connects four view models: it collects their state flows, asks
 * three of them to load data once, and forwards view model effects to a snackbar or to another
 * view model. It then hands plain state objects and event callbacks to DefaultsContent.
 * DefaultsContent draws the cards and shows each dialog only while its state flag is set, and
 * every user action goes back to a view model as an event.
 */
package com.almefen.flow.ui.features.setting.pages.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingEffect
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingEvent
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingState
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysEvent
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysState
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysViewModel
import com.almefen.flow.core.presentation.features.setting.language.LanguageEvent
import com.almefen.flow.core.presentation.features.setting.language.LanguageState
import com.almefen.flow.core.presentation.features.setting.language.LanguageViewModel
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneEvent
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneState
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneViewModel
import com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities
import com.almefen.flow.ui.features.root.LocalSnackbarHostState
import com.almefen.flow.ui.features.setting.components.SettingsActionCard
import com.almefen.flow.ui.features.setting.components.SettingsToggleCard
import com.almefen.flow.ui.features.setting.hotkeys.HotkeysDialog
import com.almefen.flow.ui.features.setting.hotkeys.getSelectedLanguagesDescription
import com.almefen.flow.ui.features.setting.language.LanguagePickerDialog
import com.almefen.flow.ui.features.setting.language.LanguageSelectionDialog
import com.almefen.flow.ui.features.setting.microphone.MicrophoneSelectionDialog
import com.almefen.flow.ui.foundation.components.custom.GradientSwitch
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * Only the AI processing view model must be passed in by the caller. The other three view models
 * and the platform capabilities come from Koin unless the caller supplies them.
 */
@Composable
fun DefaultsPage(
    aiProcessingViewModel: AiProcessingViewModel,
    hotkeysViewModel: HotkeysViewModel = koinViewModel(),
    microphoneViewModel: MicrophoneViewModel = koinViewModel(),
    languageViewModel: LanguageViewModel = koinViewModel(),
    platformCapabilities: PlatformCapabilities = koinInject()
) {
    // Each state is collected with lifecycle awareness, so a new emission recomposes the page only
    // while the lifecycle is active. The four states are read independently, so a change in one
    // view model does not wait for the others.
    val aiState by aiProcessingViewModel.state.collectAsStateWithLifecycle()
    val hotkeysState by hotkeysViewModel.state.collectAsStateWithLifecycle()
    val microphoneState by microphoneViewModel.state.collectAsStateWithLifecycle()
    val languageState by languageViewModel.state.collectAsStateWithLifecycle()
    // The snackbar host comes from a composition local provided higher in the tree. The effect
    // collector below uses it to show AI processing messages.
    val snackbarHostState = LocalSnackbarHostState.current

    // Initialize data
    LaunchedEffect(Unit) {
        // Because the key is Unit, these three load events are sent once when the page enters
        // composition and are not sent again on recomposition. If the page leaves composition and
        // comes back, all three are sent again.
        hotkeysViewModel.onEvent(HotkeysEvent.Initialize)
        microphoneViewModel.onEvent(MicrophoneEvent.LoadMicrophones)
        languageViewModel.onEvent(LanguageEvent.LoadLanguages)
    }

    // Collect effects
    LaunchedEffect(aiProcessingViewModel) {
        // The collection runs for as long as this view model stays the key. showSnackbar suspends
        // until the snackbar is dismissed, so a later message waits until the current one has
        // gone.
        aiProcessingViewModel.effect.collect { effect ->
            when (effect) {
                is AiProcessingEffect.ShowMessage -> snackbarHostState.showSnackbar(effect.message)
            }
        }
    }

    LaunchedEffect(languageViewModel) {
        // Every value the language view model emits tells the AI view model that languages
        // changed, whatever the value is. This keeps the AI processing state in step with language
        // changes made in the language dialog on this page.
        languageViewModel.effect.collect {
            aiProcessingViewModel.onEvent(AiProcessingEvent.LanguagesChanged)
        }
    }

    // Passing method references instead of view models leaves DefaultsContent with no view model
    // dependency, so it works only from the state and callbacks it receives.
    DefaultsContent(
        aiState = aiState,
        hotkeysState = hotkeysState,
        microphoneState = microphoneState,
        languageState = languageState,
        supportsHotkeyTrigger = platformCapabilities.supportsHotkeyTrigger,
        onAiEvent = aiProcessingViewModel::onEvent,
        onHotkeysEvent = hotkeysViewModel::onEvent,
        onMicrophoneEvent = microphoneViewModel::onEvent,
        onLanguageEvent = languageViewModel::onEvent
    )
}

/**
 * The dialogs are emitted after the Column, not inside the lazy list, so opening one does not
 * change the list items. Each dialog appears only while its show flag in state is true.
 */
@Composable
private fun DefaultsContent(
    aiState: AiProcessingState,
    hotkeysState: HotkeysState,
    microphoneState: MicrophoneState,
    languageState: LanguageState,
    supportsHotkeyTrigger: Boolean,
    onAiEvent: (AiProcessingEvent) -> Unit,
    onHotkeysEvent: (HotkeysEvent) -> Unit,
    onMicrophoneEvent: (MicrophoneEvent) -> Unit,
    onLanguageEvent: (LanguageEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Items are spaced 24dp apart, and the bottom padding keeps the last card clear of the
        // bottom edge when the list is scrolled to the end.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Keyboard Shortcuts Card (only on platforms that support hotkey triggers)
            if (supportsHotkeyTrigger) {
                // On platforms without hotkey trigger support, this item is left out, so the list
                // starts with the microphone card.
                item {
                    SettingsActionCard(
                    title = "Set default keyboard shortcuts",
                    description = "Click on the boxes below to assign you hotkeys.",
                    buttonText = "Change",
                    onClick = { onHotkeysEvent(HotkeysEvent.ShowHotkeysDialog) }
                    )
                }
            }

            // Microphone Selection Card
            item {
                // When no microphone has been selected yet (selectedMicrophone is null), the card
                // shows a fixed fallback text instead of a device name.
                SettingsActionCard(
                    title = "Set default microphone",
                    description = microphoneState.selectedMicrophone?.name ?: "Build-in mic (recommended)",
                    buttonText = "Change",
                    onClick = { onMicrophoneEvent(MicrophoneEvent.ShowDialog) }
                )
            }

            // Writing Features Section Header
            item {
                Text(
                    text = "Writing Features",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colorScheme.onSurface,
                )
            }

            // Spoken Language Card
            item {
                // The description text is built by an extension function on the language state, so
                // it follows whatever that state currently holds.
                SettingsActionCard(
                    title = "Input Dictation language(s)",
                    description = languageState.getSelectedLanguagesDescription(),
                    buttonText = "Change",
                    onClick = { onLanguageEvent(LanguageEvent.ShowDialog) }
                )
            }

            // Real-time Translation Card
            item {
                // The toggle ignores the new checked value and only sends a toggle event. The
                // switch shows whatever enableTranslation holds once the view model has updated
                // its state.
                SettingsToggleCard(
                    title = "Real-time Translation",
                    description = "Translate speech to another language as you speak",
                    checked = aiState.enableTranslation,
                    onCheckedChange = { onAiEvent(AiProcessingEvent.ToggleTranslation) }
                )
            }

            // Target Language Card (only when translation is enabled)
            if (aiState.enableTranslation) {
                // This item is added to the list only while translation is on, so flipping the
                // translation toggle inserts or removes it. For the button text, a target language
                // with flag "🇫🇷" and name "French" gives "🇫🇷 French", and a null target gives
                // "Choose".
                item {
                    SettingsActionCard(
                        title = "Target Language",
                        description = "Select the language to translate into",
                        buttonText = aiState.translationTargetLanguage?.let { "${it.flag} ${it.name}" } ?: "Choose",
                        onClick = { onAiEvent(AiProcessingEvent.ShowLanguageDialog) }
                    )
                }
            }

            // Live Transcription Card
            item {
                SettingsToggleCard(
                    title = "Live Transcription",
                    description = "Paste text as you speak, word by word, instead of waiting until you stop recording",
                    checked = aiState.liveTranscription,
                    onCheckedChange = { onAiEvent(AiProcessingEvent.ToggleLiveTranscription) }
                )
            }

            // Smart Formatting Card
            item {
                SettingsToggleCard(
                    title = "Smart formatting",
                    description = "Automatically formats your dictation",
                    checked = aiState.smartFormat,
                    onCheckedChange = { onAiEvent(AiProcessingEvent.ToggleSmartFormat) }
                )
            }

            // AI Enhancement Card
            item {
                SettingsToggleCard(
                    title = "AI Enhancement",
                    description = "Enhance transcriptions with context-aware AI processing",
                    checked = aiState.aiEnhancement,
                    onCheckedChange = { onAiEvent(AiProcessingEvent.ToggleAiEnhancement) }
                )
            }

        }
    }

    // Dialogs
    if (hotkeysState.showHotkeysDialog) {
        // The hotkeys dialog receives the whole hotkeys state and the event callback, so all of
        // its editing goes through HotkeysEvent.
        HotkeysDialog(
            state = hotkeysState,
            onEvent = onHotkeysEvent
        )
    }

    if (microphoneState.showDialog) {
        // The dialog highlights temporarySelection, while the card above shows selectedMicrophone.
        // Choosing a microphone in the dialog therefore changes the card only after the view model
        // changes selectedMicrophone, and the dialog's save and dismiss actions send separate
        // events.
        MicrophoneSelectionDialog(
            microphones = microphoneState.availableMicrophones,
            selectedMicrophone = microphoneState.temporarySelection,
            onMicrophoneSelected = { onMicrophoneEvent(MicrophoneEvent.SelectMicrophone(it)) },
            onDismiss = { onMicrophoneEvent(MicrophoneEvent.HideDialog) },
            onSave = { onMicrophoneEvent(MicrophoneEvent.SaveSelection) }
        )
    }

    if (languageState.showDialog) {
        // Like the microphone dialog, this one shows the temporary language set and temporary
        // auto-detect flag, and the card text comes from the saved state. Toggling a language or
        // auto-detect, saving and dismissing each send their own LanguageEvent.
        LanguageSelectionDialog(
            languages = languageState.allLanguages,
            selectedLanguages = languageState.temporarySelection,
            autoDetect = languageState.temporaryAutoDetect,
            onLanguageToggle = { onLanguageEvent(LanguageEvent.ToggleLanguageSelection(it)) },
            onAutoDetectToggle = { onLanguageEvent(LanguageEvent.ToggleAutoDetect(it)) },
            onDismiss = { onLanguageEvent(LanguageEvent.HideDialog) },
            onSave = { onLanguageEvent(LanguageEvent.SaveSelection) }
        )
    }

    // AI Processing Dialogs
    if (aiState.showLanguagePickerDialog) {
        // The choices for the target language come from the language view model's allLanguages
        // list, which the LoadLanguages event fills. The current choice and the dialog's
        // visibility belong to the AI processing state.
        LanguagePickerDialog(
            languages = languageState.allLanguages,
            selectedLanguage = aiState.translationTargetLanguage,
            onLanguageSelect = { onAiEvent(AiProcessingEvent.ChangeTranslationTargetLanguage(it)) },
            onDismiss = { onAiEvent(AiProcessingEvent.HideLanguageDialog) }
        )
    }
}

/**
 * The border and background are chosen from focus and from whether the theme background is dark. A
 * placeholder is drawn while the value is empty.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    borderColor: Color = Color.Gray,
    backgroundColor: Color = Color.Transparent,
    singleLine: Boolean = false,
    minHeight: Dp = 44.dp,
    readOnly: Boolean = false
) {
    // The interaction source is remembered so the same instance survives recomposition. It is
    // passed to BasicTextField, so focus changes there update isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // For example, a background with every channel at 18/255 (about 0.071) has a weighted sum of
    // about 0.071, which counts as dark. White gives 1.0, which counts as light.
    val isDark = AppTheme.colorScheme.background.luminance() < 0.5f

    val facebookBlue = Color(0xFF1877F2)
    // Focus is checked first, so a focused field gets the blue border in both light and dark
    // themes. Only unfocused fields get the theme-dependent translucent border.
    val actualBorderColor = when {
        isFocused -> facebookBlue
        isDark -> Color.White.copy(alpha = 0.25f)
        else -> Color.Gray.copy(alpha = 0.3f)
    }
    // The caller's backgroundColor is replaced only when the field is focused in a dark theme.
    // Otherwise, including every light-theme case, it is used as given.
    val actualBackgroundColor = when {
        isFocused && isDark -> Color.White.copy(alpha = 0.05f)
        else -> backgroundColor
    }

    // The padding modifier comes after background and border, so the text is inset inside the 8dp
    // rounded border rather than the border being inset. When the field is focused, the border
    // thickens from 1dp to 1.5dp.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = AppTheme.colorScheme.onSurface,
            fontSize = 14.sp
        ),
        singleLine = singleLine,
        readOnly = readOnly,
        interactionSource = interactionSource,
        modifier = modifier
            .defaultMinSize(minHeight = minHeight)
            .background(actualBackgroundColor, RoundedCornerShape(8.dp))
            .border(if (isFocused) 1.5.dp else 1.dp, actualBorderColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder sits in the same Box as the input at the same start alignment,
                // so it lines up with where typed text begins. It disappears as soon as the value
                // is not empty.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The inner text field is always called, even when the placeholder shows, so the
                // cursor and text input keep working in an empty field.
                innerTextField()
            }
        }
    )
}

/**
 * The card shows a title, a description and a switch. The switch takes its checked value from
 * aiEnhancement and sends the same toggle event the list card on this page sends.
 */
@Composable
fun AiEnhancementCard(
    state: AiProcessingState,
    onEvent: (AiProcessingEvent) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colorScheme.surface),
    ) {
        Box {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "AI Enhancement",
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                    color = AppTheme.colorScheme.onSurface
                )
                Text(
                    text = "Enhance transcriptions with context-aware AI processing",
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    modifier = Modifier.padding(top = 4.dp)
                )
                // Inside the Column, align(Alignment.End) moves only the switch to the right edge,
                // while the two texts stay at the start.
                GradientSwitch(
                    checked = state.aiEnhancement,
                    onCheckedChange = { onEvent(AiProcessingEvent.ToggleAiEnhancement) },
                    modifier = Modifier.align(Alignment.End)
                )
            }
        }
    }
}

// Perceived brightness from the weighted RGB channels
private fun Color.luminance(): Float =
    0.299f * red + 0.587f * green + 0.114f * blue
