/*
 * Builds the phone layout of the main area around one NavHostController. The bottom bar reads that
 * controller's current entry to mark the active tab, and it navigates the same controller when a
 * tab is tapped. MainNavHost renders from that controller too, so the bar and the content follow
 * one back stack.
 */
package com.almefen.flow.ui.features.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.navigation.toMainNavigationDestination
import com.almefen.flow.ui.foundation.components.dialog.DialogHost
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.components.navigation.UiBottomNavigation
import com.almefen.flow.ui.foundation.components.navigation.UiNavigationItemModel
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.home
import com.almefen.flow.ui.foundation.resources.nav_home
import com.almefen.flow.ui.foundation.resources.nav_notes
import com.almefen.flow.ui.foundation.resources.nav_settings
import com.almefen.flow.ui.foundation.resources.nav_style
import com.almefen.flow.ui.foundation.resources.notes
import com.almefen.flow.ui.foundation.resources.settings
import com.almefen.flow.ui.foundation.resources.star

/**
 * Mobile main screen wrapper.
 * Responsible for mobile-only navigation/layout concerns such as bottom navigation
 * and Scaffold composition, while delegating screen routing to MainNavHost.
 */
@Composable
internal fun MobileMainContent(
    mainNavController: NavHostController,
    settingsViewModel: SettingsViewModel,
    aiProcessingViewModel: AiProcessingViewModel,
    dialogHostState: DialogHostState,
) {
    // This state updates on each navigation, including back presses, so this composable recomposes
    // and the highlighted tab follows the back stack; it is null before the graph has an entry.
    val navBackStackEntry by mainNavController.currentBackStackEntryAsState()
    // The safe call means a null destination reaches toMainNavigationDestination when no entry
    // exists yet.
    val currentDestination = navBackStackEntry?.destination.toMainNavigationDestination()

    // The list is rebuilt on every recomposition, and its order sets the tab order left to right;
    // each item passes the same drawable as both icon and selectedIcon.
    val mobileBottomNavItems =
        listOf(
            UiNavigationItemModel(
                text = Res.string.nav_home,
                icon = Res.drawable.home,
                selectedIcon = Res.drawable.home,
                destination = Destination.Main.Home
            ),
            UiNavigationItemModel(
                text = Res.string.nav_notes,
                icon = Res.drawable.notes,
                selectedIcon = Res.drawable.notes,
                destination = Destination.Main.Notes.quick()
            ),
            UiNavigationItemModel(
                text = Res.string.nav_style,
                icon = Res.drawable.star,
                selectedIcon = Res.drawable.star,
                destination = Destination.Main.Style
            ),
            UiNavigationItemModel(
                text = Res.string.nav_settings,
                icon = Res.drawable.settings,
                selectedIcon = Res.drawable.settings,
                destination = Destination.Main.Settings.defaults()
            )
        )

    Scaffold(bottomBar = {
        UiBottomNavigation(
            currentDestination = currentDestination,
            navigationItems = mobileBottomNavItems,
            onNavigationTo = { destination ->
                mainNavController.navigate(destination) {
                    // Every entry above Home is popped before the target is pushed, so tabs never
                    // pile up: Home, Notes, then Style leaves Home, Style rather than Home, Notes,
                    // Style.
                    popUpTo(Destination.Main.Home) {
                        // Keeps the state of the entries popped above Home so that a tab can be
                        // restored when it is reopened.
                        saveState = true
                    }
                    // Tapping the tab that is already on top does not push a second copy of it.
                    launchSingleTop = true
                    // Brings back the state that saveState stored for the target tab, if any was
                    // saved.
                    restoreState = true
                }
            })
    }) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // This must receive the same controller the bar navigates, or tab taps would not
            // change the shown screen.
            MainNavHost(
                navController = mainNavController,
                settingsViewModel = settingsViewModel,
                aiProcessingViewModel = aiProcessingViewModel,
            )
        }
        // This is composed after the Box and outside it, so innerPadding is not applied to it.
        DialogHost(state = dialogHostState)
    }
}
