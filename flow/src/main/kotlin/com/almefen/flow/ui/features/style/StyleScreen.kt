/*
 * Lets the user pick one of three message styles for personal messages or for work messages, and
 * stores the choice in the dictation profile. StyleScreen loads the profile once and keeps it,
 * together with the chosen context, in local Compose state. It builds a StyleState from these for
 * the desktop content. A pick copies the profile with the new style, shows it at once and writes
 * it through the repository in a coroutine. getAvatarColor colours each style's avatar from the
 * theme.
 */
package com.almefen.flow.ui.features.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.personalization.entities.MessageStyle
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.features.style.StyleContext
import com.almefen.flow.core.presentation.features.style.StyleOption
import com.almefen.flow.core.presentation.features.style.StyleState
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Each option pairs a style with three display strings: a label, a summary of its capitals and
 * punctuation, and the same sample sentence written in that style.
 */
private val styleOptions = listOf(
    StyleOption(MessageStyle.FORMAL, "Formal.", "Caps + Punctuation", "Hey, are you free for lunch tomorrow? Let's do 12 if that works for you."),
    StyleOption(MessageStyle.CASUAL, "Casual", "Caps + Less punctuation", "Hey are you free for lunch tomorrow? Let's do 12 if that works for you"),
    StyleOption(MessageStyle.VERY_CASUAL, "very casual", "No Caps + Less punctuation", "hey are you free for lunch tomorrow? let's do 12 if that works for you"),
)

/** The writing style of personal and of work messages, kept in the user's dictation profile. */
@Composable
fun StyleScreen(
    getUserIdUseCase: GetUserIdUseCase = koinInject(),
    personalizationRepository: PersonalizationRepository = koinInject(),
) {
    val scope = rememberCoroutineScope()
    var profile by remember { mutableStateOf<UserDictationProfile?>(null) }
    var context by remember { mutableStateOf(StyleContext.PERSONAL) }
    LaunchedEffect(Unit) {
        // Without a user id the effect stops and profile stays null, so no style shows as selected
        // and picks are ignored. A failed or empty lookup falls back to creating a default
        // profile.
        val userId = getUserIdUseCase().getOrNull() ?: return@LaunchedEffect
        profile = personalizationRepository.getProfile(userId).getOrNull()
            ?: personalizationRepository.createDefaultProfile(userId).getOrNull()
    }
    // Copied to a local so the null checks below and the click lambda all see the profile of this
    // composition.
    val current = profile
    val state = StyleState(
        selectedContext = context,
        styleOptions = styleOptions,
        selectedStyle = current?.let { if (context == StyleContext.PERSONAL) it.personalMessagesStyle else it.workMessagesStyle },
    )
    if (isMobileDevice()) {
        MobileStyleContent()
    } else {
        DesktopStyleContent(
            state = state,
            onContextSelected = { context = it },
            onStyleSelected = { style ->
                val updated = current?.let {
                    // The current context decides which of the two fields changes. Any context
                    // other than PERSONAL edits the work style.
                    if (context == StyleContext.PERSONAL) it.copy(personalMessagesStyle = style) else it.copy(workMessagesStyle = style)
                } ?: return@DesktopStyleContent
                profile = updated
                scope.launch { personalizationRepository.updateProfile(updated) }
            },
        )
    }
}

/** The colour of a style's avatar: the brand colour when chosen, a quiet one per style otherwise. */
@Composable
fun getAvatarColor(style: MessageStyle, isSelected: Boolean): Color = when {
    // Selection wins over the style, so a selected avatar of any style gets the full primary
    // colour. VERY_CASUAL, and any other style not matched above, falls to the outline colour at
    // 35% alpha.
    isSelected -> AppTheme.colorScheme.primary
    style == MessageStyle.FORMAL -> AppTheme.extendedColorScheme.primaryVariant.copy(alpha = 0.35f)
    style == MessageStyle.CASUAL -> AppTheme.extendedColorScheme.secondaryVariant.copy(alpha = 0.35f)
    else -> AppTheme.colorScheme.outline.copy(alpha = 0.35f)
}
