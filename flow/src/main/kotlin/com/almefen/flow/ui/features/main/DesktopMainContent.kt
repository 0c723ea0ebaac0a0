/*
 * Lays out the desktop main screen: a navigation rail beside the main navigation host, a collapse
 * toggle layered over the rail's top edge, and a dialog host over everything. DesktopMainContent
 * owns the collapsed flag and passes it to DesktopNavigation, which builds the fixed item list and
 * hands it, with header and bottom slots, to UiNavigationRail. Every navigation action here goes
 * through the one NavHostController: rail items, the plan badge in NavigationHeader and the
 * UpgradePrompt button all call navigate on it. The controller's current back stack entry is read
 * back to mark the selected rail item.
 */
package com.almefen.flow.ui.features.main

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingState
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.navigation.SubscriptionSource
import com.almefen.flow.core.presentation.navigation.toMainNavigationDestination
import com.almefen.flow.ui.features.setting.pages.defaults.AiEnhancementCard
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.components.dialog.DialogHost
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.components.navigation.UiNavigationItemModel
import com.almefen.flow.ui.foundation.components.navigation.UiNavigationRail
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.dictionary
import com.almefen.flow.ui.foundation.resources.fiber_smart_record
import com.almefen.flow.ui.foundation.resources.grid_4
import com.almefen.flow.ui.foundation.resources.home
import com.almefen.flow.ui.foundation.resources.nav_dictionary
import com.almefen.flow.ui.foundation.resources.nav_home
import com.almefen.flow.ui.foundation.resources.nav_notes
import com.almefen.flow.ui.foundation.resources.nav_referral
import com.almefen.flow.ui.foundation.resources.nav_settings
import com.almefen.flow.ui.foundation.resources.nav_style
import com.almefen.flow.ui.foundation.resources.notes
import com.almefen.flow.ui.foundation.resources.referral
import com.almefen.flow.ui.foundation.resources.settings
import com.almefen.flow.ui.foundation.resources.star
import com.almefen.flow.ui.foundation.theme.AppTheme
import com.almefen.flow.ui.foundation.theme.LocalExtendedColorScheme
import org.jetbrains.compose.resources.painterResource

/**
 * Entry composable for the desktop main screen; it does not collect view model state itself, so
 * the AI card refreshes only when the caller passes a new aiProcessingState. The collapsed flag
 * lives in remember, so it survives recomposition but resets to expanded whenever this composable
 * leaves and re-enters composition.
 */
@Composable
fun DesktopMainContent(
    mainNavController: NavHostController,
    currentPlanName: String?,
    aiProcessingState: AiProcessingState,
    aiProcessingViewModel: AiProcessingViewModel,
    settingsViewModel: SettingsViewModel,
    dialogHostState: DialogHostState,
) {
    // Track expanded state
    var isCollapsed by remember { mutableStateOf(false) }

    // currentBackStackEntryAsState recomposes this function on every back stack change, so the
    // rail's selection follows navigation from any source, including the nav host's own screens;
    // the entry is null until the graph has its first destination.
    val navBackStackEntry by mainNavController.currentBackStackEntryAsState()
    // The safe call hands a null destination straight to toMainNavigationDestination, so the
    // mapping must cope with the empty back stack before the graph starts.
    val currentDestination = navBackStackEntry?.destination.toMainNavigationDestination()

    // Calculate animation values based on state
    val toggleWidth by animateDpAsState(
        targetValue = if (isCollapsed) 100.dp else 220.dp,
        animationSpec = tween(
            300,
            easing = LinearOutSlowInEasing
        )
    )

    // Surface places its children in a Box, so DialogHost, declared after the content Box, is laid
    // out over the whole screen and drawn above both the rail and the nav host.
    Surface {
        // The Box stacks the rail-and-content Row with the toggle Row; the toggle comes second, so
        // it draws on top of the rail header and takes clicks where the two overlap.
        Box(
            contentAlignment = Alignment.TopStart // Ensures toggle button is at top start
        ) {
            // The rail is placed first, then the nav host takes the rest of the row; both are top
            // aligned so the header and toggle line up at the top edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top // Explicitly align to top
            ) {
                // Navigation
                DesktopNavigation(
                    currentDestination = currentDestination,
                    onItemSelected = { destination ->
                        mainNavController.navigate(destination)
                    },
                    isCollapsed = isCollapsed,
                    headerContent = { isExpanded ->
                        NavigationHeader(
                            plan = currentPlanName,
                            onPlanClick = {
                                mainNavController.navigate(
                                    Destination.Main.Subscription.plans(SubscriptionSource.MainScreen)
                                )
                            },
                            isExpanded = isExpanded
                        )
                    },
                    bottomContent = {
                        Column(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The card gets state and events from the AI view model; the same view
                            // model instance is passed to MainNavHost, so events from the rail
                            // card and from the settings screens reach one object.
                            AiEnhancementCard(
                                state = aiProcessingState,
                                onEvent = aiProcessingViewModel::onEvent
                            )
                            PlatformSideContent()
                            // The upgrade button opens PlansAndBilling, while the plan badge in
                            // the header opens the subscription plans destination tagged with the
                            // MainScreen source; the two entry points lead to different
                            // destinations.
                            UpgradePrompt(
                                onClick = { mainNavController.navigate(Destination.Main.PlansAndBilling) }
                            )
                        }
                    }
                )

                // Content
                MainNavHost(
                    navController = mainNavController,
                    settingsViewModel = settingsViewModel,
                    aiProcessingViewModel = aiProcessingViewModel
                )
            }

            // Collapse toggle, aligned to the end of the animated rail width
            Row(modifier = Modifier.width(toggleWidth),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top) {
                // The enclosing Row's width animates over 300 ms between 220 dp and 100 dp, and
                // its End arrangement keeps the icon at its right edge, so the icon slides with
                // each toggle. Modifier order matters: clip comes before clickable so the ripple
                // is circular, and padding after clickable widens the hit area, so 6 dp on each
                // side of the 16 dp icon gives a 28 dp circular target.
                Icon(painter = painterResource(Res.drawable.grid_4),
                    contentDescription = "Menu",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { isCollapsed = !isCollapsed }
                        .padding(6.dp)
                        .size(16.dp))
            }
        }

        // Gets the shared dialog state from the caller, so dialogs opened by any screen in the nav
        // host show here above the layout.
        DialogHost(
            state = dialogHostState
        )
    }
}

// Desktop navigation rail with the main destinations
@Composable
private fun DesktopNavigation(
    modifier: Modifier = Modifier,
    currentDestination: Destination?,
    onItemSelected: (Destination) -> Unit,
    isCollapsed: Boolean = false,
    headerContent: @Composable (isExpanded: Boolean) -> Unit,
    bottomContent: @Composable () -> Unit
) {
    // The list is rebuilt on every recomposition and its order is the rail's order. Dictionary is
    // built with enable = false; Notes and Settings take their routes from the quick() and
    // defaults() factories rather than fixed objects, so those items navigate to those specific
    // sub-routes.
    val navigationItems = listOf(
        UiNavigationItemModel(
            text = Res.string.nav_home,
            icon = Res.drawable.home,
            selectedIcon = Res.drawable.home,
            destination = Destination.Main.Home
        ),
        UiNavigationItemModel(
            text = Res.string.nav_dictionary,
            icon = Res.drawable.dictionary,
            selectedIcon = Res.drawable.dictionary,
            destination = Destination.Main.Dictionary,
            enable = false
        ),
        UiNavigationItemModel(
            text = Res.string.nav_notes,
            icon = Res.drawable.notes,
            selectedIcon = Res.drawable.notes,
            destination = Destination.Main.Notes.quick(),
            enable = true
        ),
        UiNavigationItemModel(
            text = Res.string.nav_settings,
            icon = Res.drawable.settings,
            selectedIcon = Res.drawable.settings,
            destination = Destination.Main.Settings.defaults()
        ),
        UiNavigationItemModel(
            text = Res.string.nav_style,
            icon = Res.drawable.star,
            selectedIcon = Res.drawable.star,
            destination = Destination.Main.Style
        ),
        UiNavigationItemModel(
            text = Res.string.nav_referral,
            icon = Res.drawable.referral,
            selectedIcon = Res.drawable.referral,
            destination = Destination.Main.Referral
        )
    )

    // All rail behaviour, including collapse layout, selection and when the header receives
    // isExpanded, is delegated to UiNavigationRail; this function only supplies data and slots.
    UiNavigationRail(
        modifier = modifier,
        isCollapsed = isCollapsed,
        currentDestination = currentDestination,
        onItemSelected = onItemSelected,
        items = navigationItems,
        headerContent = headerContent,
        bottomContent = bottomContent
    )
}

// Header with logo, app name and the current plan badge
@Composable
private fun NavigationHeader(
    plan: String?,
    isExpanded: Boolean,
    onPlanClick: () -> Unit = {}
) {
    // Both gradient stops come from the extended color scheme, so the badge follows the active
    // theme.
    val gradient = listOf(
        LocalExtendedColorScheme.current.primaryVariant,
        LocalExtendedColorScheme.current.secondaryVariant
    )
    // One brush serves both the badge border and its text, which keeps the outline and the label
    // on the same gradient.
    val brush = Brush.linearGradient(gradient)

    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size(32) then start padding of 8 leaves the glyph a 24 by 32 dp content area, offsetting
        // it from the rail edge.
        Icon(
            painter = painterResource(Res.drawable.fiber_smart_record),
            contentDescription = "Logo",
            modifier = Modifier.size(32.dp).padding(start = 8.dp).graphicsLayer(alpha = 0.99f),
            tint = AppTheme.colorScheme.onSurface
        )
        // When the rail is collapsed only the logo is composed; the app name and plan badge are
        // dropped entirely rather than hidden.
        if (isExpanded) {
            Text(
                text = "oravo",
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
                modifier = Modifier.padding(bottom = 4.dp),
                color = AppTheme.colorScheme.onSurface
            )

            // The border is applied before clickable and padding, so the outline wraps the padded
            // label and the click area covers the padding too. A null plan name shows "Free".
            Text(
                modifier = Modifier.border(
                    width = 1.dp,
                    brush = brush,
                    shape = RoundedCornerShape(6.dp),
                ).clickable { onPlanClick() }.padding(horizontal = 8.dp, vertical = 4.dp),
                text = plan ?: "Free",
                style = MaterialTheme.typography.bodySmall.copy(
                    brush = brush, fontWeight = FontWeight.Medium
                ),
            )
        }
    }
}

/**
 * Fills the width of the bottom column, which already carries 16 dp padding, so the button is
 * inset from the rail edges.
 */
@Composable
private fun UpgradePrompt(
    onClick: () -> Unit
) {
    GradientButton(
        onClick = onClick, modifier = Modifier.fillMaxWidth(), content = {
        Text("Upgrade")
    }, shape = RoundedCornerShape(8.dp)
    )
}
