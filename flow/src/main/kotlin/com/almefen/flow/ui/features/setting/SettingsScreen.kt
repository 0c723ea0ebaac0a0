/*
 * Builds the settings screen: a horizontally scrollable tab row, the page for the chosen category
 * below it, a version label at the bottom and a dimmed loading overlay on top. The selected
 * category is a plain string held in SettingsScreen state. The tabs write that string through a
 * callback, and SettingsContent maps it to a page with a when, so tab titles and when branches
 * must match exactly. SettingsViewModel supplies the loading flag and version;
 * AiProcessingViewModel only reaches the Defaults page. One DialogHostState is shared by the
 * Account and Data and Privacy pages and rendered outside the page surface.
 */
package com.almefen.flow.ui.features.setting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.setting.pages.DataAndPrivacyPage
import com.almefen.flow.ui.features.setting.pages.PersonalizationPage
import com.almefen.flow.ui.features.setting.pages.SystemPage
import com.almefen.flow.ui.features.setting.pages.account.AccountPage
import com.almefen.flow.ui.features.setting.pages.billing.PlansAndBillingPage
import com.almefen.flow.ui.features.setting.pages.defaults.DefaultsPage
import com.almefen.flow.ui.foundation.components.dialog.DialogHost
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.account
import com.almefen.flow.ui.foundation.resources.card
import com.almefen.flow.ui.foundation.resources.lock
import com.almefen.flow.ui.foundation.resources.referral
import com.almefen.flow.ui.foundation.resources.setting_2
import com.almefen.flow.ui.foundation.resources.star
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Hosts the screen and owns the selected category. initialCategory only seeds the selection on
 * first composition, because remember has no key and a later change to the argument will not reset
 * the tab. "System" opens SystemPage with no tab highlighted, since no tab has that title. Any
 * other unknown string, such as "Billing", shows DefaultsPage but also highlights no tab, because
 * each tab compares titles exactly.
 */
@Composable
fun SettingsScreen(
    initialCategory: String = "Defaults",
    settingsViewModel: SettingsViewModel,
    aiProcessingViewModel: AiProcessingViewModel,
) {
    // Recomposes whenever the view model emits a new state, and collects only while the lifecycle
    // is at least STARTED.
    val settingsState by settingsViewModel.state.collectAsStateWithLifecycle()
    var selectedCategory by remember { mutableStateOf(initialCategory) }

    // The Box stacks its children, so the loader declared after the Column is drawn over the tabs
    // and content; the 24dp top padding applies to both.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.background)
        ) {

            SettingsTabs(
                selectedCategory = selectedCategory,
                onCategorySelected = { selectedCategory = it },
                modifier = Modifier.fillMaxWidth()
            )

            // weight(1f) gives the page all height left after the tabs and the version row, which
            // keeps the version label pinned to the bottom.
            SettingsContent(
                selectedCategory = selectedCategory,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                settingsViewModel = settingsViewModel,
                aiProcessingViewModel = aiProcessingViewModel
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the version string from settings state at 40% alpha, right-aligned by the
                // Row's End arrangement.
                Text(
                    text = "Oravo ${settingsState.appVersion}",
                    color = AppTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Declared last in the Box so the scrim covers everything while settingsState.loading is
        // true.
        DefaultLoader(
            modifier = Modifier.fillMaxSize(),
            loading = settingsState.loading
        )
    }
}

/**
 * The modifier goes to the inner Box, not to AnimatedVisibility, so the size the caller passes
 * sizes the scrim itself. The overlay fades in when loading turns true and fades out when it turns
 * false.
 */
@Composable
fun DefaultLoader(
    modifier: Modifier = Modifier,
    loading: Boolean
) {
    AnimatedVisibility(
        visible = loading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = modifier.background(AppTheme.colorScheme.scrim.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Draws a fixed list of category tabs, each of which reports its own title through
 * onCategorySelected; the selection itself lives in the caller.
 */
@Composable
private fun SettingsTabs(
    selectedCategory: String,
    onCategorySelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The navigation controller is only read on mobile; elsewhere it stays null, and the referral
    // tab that uses it is not shown.
    val mainNavController = if (isMobileDevice()) LocalMainNavController.current else null

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colorScheme.surface,
        shadowElevation = 1.dp
    ) {
        // horizontalScroll lets the tabs overflow on narrow screens. The padding comes after the
        // scroll, so it sits inside the scrolled content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            SettingsMenuItem(
                icon = Res.drawable.setting_2,
                title = "Defaults",
                selected = selectedCategory == "Defaults",
                onClick = { onCategorySelected("Defaults") }
            )
            Spacer(Modifier.width(4.dp))
            SettingsMenuItem(
                icon = Res.drawable.star,
                title = "Personalization",
                selected = selectedCategory == "Personalization",
                onClick = { onCategorySelected("Personalization") }
            )
            Spacer(Modifier.width(4.dp))
            SettingsMenuItem(
                icon = Res.drawable.account,
                title = "Account",
                selected = selectedCategory == "Account",
                onClick = { onCategorySelected("Account") }
            )
            Spacer(Modifier.width(4.dp))
            SettingsMenuItem(
                icon = Res.drawable.card,
                title = "Plans and Billing",
                selected = selectedCategory == "Plans and Billing",
                onClick = { onCategorySelected("Plans and Billing") }
            )
            Spacer(Modifier.width(4.dp))
            SettingsMenuItem(
                icon = Res.drawable.lock,
                title = "Data and Privacy",
                selected = selectedCategory == "Data and Privacy",
                onClick = { onCategorySelected("Data and Privacy") }
            )
            // This must agree with the isMobileDevice check above. The tab is never marked
            // selected and does not change the category; it navigates to the Referral destination
            // instead. The ?. call does nothing if the controller is null.
            if (isMobileDevice()) {
                Spacer(Modifier.width(4.dp))
                SettingsMenuItem(
                    icon = Res.drawable.referral,
                    title = "Refer & Earn",
                    selected = false,
                    onClick = { mainNavController?.navigate(Destination.Main.Referral) }
                )
            }
        }
    }
}

/**
 * Renders one tab. A selected tab gets a 10% primaryContainer background, full onSurface content
 * and medium weight. Other tabs are transparent, with 80% content alpha and normal weight.
 */
@Composable
private fun SettingsMenuItem(
    icon: DrawableResource,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (selected) {
        AppTheme.colorScheme.primaryContainer.copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }

    val contentColor = if (selected) {
        AppTheme.colorScheme.onSurface
    } else {
        AppTheme.colorScheme.onSurface.copy(alpha = 0.8f)
    }

    // clip comes before background and clickable, so both the fill and the click ripple follow the
    // 8dp rounded corners. Padding comes last, so the padded area is part of the clickable region.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 16dp box holds the 14dp icon, which keeps the spacing to the text the same
        // whatever size the drawable is.
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(14.dp),
                tint = contentColor
            )
        }
        Text(
            text = title,
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
            )
        )
    }
}

/**
 * Chooses the page for the selected category and hosts dialogs for the pages. The dialog state is
 * remembered here rather than inside a page, so it persists across tab switches for as long as
 * this composable stays in the composition.
 */
@Composable
private fun SettingsContent(
    selectedCategory: String,
    modifier: Modifier = Modifier,
    settingsViewModel: SettingsViewModel,
    aiProcessingViewModel: AiProcessingViewModel
) {
    val dialogHostState = remember { DialogHostState() }
    Surface(
        modifier = modifier,
        color = AppTheme.colorScheme.background
    ) {
        // Unknown categories fall back to DefaultsPage, matching the default initialCategory.
        when (selectedCategory) {
            "System" -> SystemPage()
            "Personalization" -> PersonalizationPage(settingsViewModel = settingsViewModel)
            "Account" -> AccountPage(dialogHostState = dialogHostState)
            "Defaults" -> DefaultsPage(aiProcessingViewModel = aiProcessingViewModel)
            "Plans and Billing" -> PlansAndBillingPage()
            "Data and Privacy" -> DataAndPrivacyPage(
                settingsViewModel = settingsViewModel,
                dialogHostState = dialogHostState
            )

            else -> DefaultsPage(aiProcessingViewModel = aiProcessingViewModel)
        }
    }
    // Sits outside the page Surface, so dialogs that either page requests through the shared state
    // are rendered by this one host.
    DialogHost(state = dialogHostState)
}
