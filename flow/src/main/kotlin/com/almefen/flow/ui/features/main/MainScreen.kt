/*
 * Hosts the app's main navigation: MainScreen creates one nav controller, exposes it through a
 * composition local and hands it, along with the shared view models, to either a mobile or a
 * desktop layout. On first composition it sends start-up actions to three view models, then
 * collects navigation effects from the main view model and applies them to the controller.
 * MainNavHost maps each main destination type to its screen, some shown as dialogs, and passes
 * MainScreen's settings view models to both settings routes. EmptyView draws a centered title, and
 * a syncing flag adds a loading view after the content.
 */
package com.almefen.flow.ui.features.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.almefen.flow.core.presentation.features.main.MainContract
import com.almefen.flow.core.presentation.features.main.MainViewModel
import com.almefen.flow.core.presentation.features.setting.SettingsContract
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingContract
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.home.HomeScreen
import com.almefen.flow.ui.features.dictionary.DictionaryScreen
import com.almefen.flow.ui.features.help.HelpDialog
import com.almefen.flow.ui.features.notes.meeting.MeetingNoteScreen
import com.almefen.flow.ui.features.notes.meeting.MeetingRecorderScreen
import com.almefen.flow.ui.features.referral.ReferralScreen
import com.almefen.flow.ui.features.style.StyleScreen
import com.almefen.flow.ui.features.subscription.SubscriptionScreen
import com.almefen.flow.ui.features.notes.editor.QuickNoteEditorScreen
import com.almefen.flow.ui.features.notes.list.NotesScreen
import com.almefen.flow.ui.features.permission.PermissionRecoveryScreen
import com.almefen.flow.ui.features.setting.SettingsScreen
import com.almefen.flow.ui.foundation.components.LoadingView
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The default factory calls error(), so reading this outside a provider throws
 * IllegalStateException. MainScreen provides it only around the two layouts, so only code composed
 * inside them can read the controller.
 */
val LocalMainNavController = compositionLocalOf<NavHostController> {
    error("No LocalMainNavController provided")
}

/**
 * Each view model defaults to a Koin lookup, so callers usually pass nothing. Callers can also
 * pass their own instances.
 */
@Composable
fun MainScreen(
    mainViewModel: MainViewModel = koinViewModel(),
    settingsViewModel: SettingsViewModel = koinViewModel(),
    aiProcessingViewModel: AiProcessingViewModel = koinViewModel()
) {
    // Remembered so that recomposition keeps the same controller and back stack. That one instance
    // goes to the composition local, to the effect handler and to both layouts.
    val mainNavController = rememberNavController()
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // recomposes the readers below.
    val mainState by mainViewModel.state.collectAsStateWithLifecycle()
    val aiProcessingState by aiProcessingViewModel.state.collectAsStateWithLifecycle()

    // Remembered so dialog state survives recomposition. The same instance goes to whichever
    // layout is chosen.
    val dialogHostState = remember { DialogHostState() }

    // With the constant Unit key, this runs once when MainScreen enters composition. It is
    // cancelled when MainScreen leaves and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        // Sent from a child coroutine so these calls don't hold up the effect collection below.
        // The three actions are sent in the order shown.
        launch {
            mainViewModel.setAction(MainContract.Action.CheckLocalData(Unit))
            settingsViewModel.setAction(SettingsContract.Action.InitializeState(Unit))
            aiProcessingViewModel.setAction(AiProcessingContract.Action.InitializeState(Unit))
        }

        // collect suspends for as long as the effect is active, so nothing placed after it in this
        // block would run.
        mainViewModel.effect.collect { effect ->
            when (effect) {
                is MainContract.Effect.MainNavigateEffect.Navigate -> {
                    // A tab-style switch. Example: with stack Home, Settings, navigating to Notes
                    // pops Settings and saves its state, giving Home, Notes. Navigating back to
                    // Settings pops Notes and restores Settings' saved state instead of building
                    // it fresh.
                    mainNavController.navigate(effect.destination) {
                        // If the graph has no start route, popUpTo is skipped and the destination
                        // is simply pushed on the current stack.
                        mainNavController.graph.startDestinationRoute?.let { route ->
                            popUpTo(route) {
                                saveState = true
                            }
                        }
                        // If the destination is already on top, no second copy is pushed.
                        launchSingleTop = true
                        restoreState = true
                    }
                }

                is MainContract.Effect.MainNavigateEffect.NavigateBack -> {
                    // Pops the main graph's back stack. On the start destination nothing is
                    // popped and nothing happens.
                    if (mainNavController.previousBackStackEntry != null) {
                        mainNavController.popBackStack()
                    }
                }
            }
        }
    }

    // Everything composed inside either layout can read the controller through
    // LocalMainNavController instead of taking it as a parameter.
    CompositionLocalProvider(LocalMainNavController provides mainNavController) {
        // The layout is chosen on each composition from isMobileDevice(). Only the desktop branch
        // receives the plan name and the AI processing state directly.
        if (isMobileDevice()) {
            MobileMainContent(
                mainNavController = mainNavController,
                settingsViewModel = settingsViewModel,
                aiProcessingViewModel = aiProcessingViewModel,
                dialogHostState = dialogHostState,
            )
        } else {
            DesktopMainContent(
                mainNavController = mainNavController,
                currentPlanName = mainState.currentPlanName,
                aiProcessingState = aiProcessingState,
                aiProcessingViewModel = aiProcessingViewModel,
                settingsViewModel = settingsViewModel,
                dialogHostState = dialogHostState
            )
        }
    }

    // Loading overlay
    if (mainState.isSyncing) {
        // Shown only while isSyncing is true. It is emitted after the main content, which stays
        // composed underneath.
        LoadingView()
    }
}

/**
 * Home is the start destination. composable entries fill the host, and dialog entries open over
 * whatever entry is beneath them.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    settingsViewModel: SettingsViewModel,
    aiProcessingViewModel: AiProcessingViewModel,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and then the fill and theme background, so the
    // caller's constraints bound the host.
    NavHost(
        navController = navController,
        startDestination = Destination.Main.Home,
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.background)
    ) {
        composable<Destination.Main.Home> {
            HomeScreen()
        }
        composable<Destination.Main.Dictionary> {
            DictionaryScreen()
        }
        composable<Destination.Main.Notes> {
            NotesScreen()
        }
        composable<Destination.Main.QuickNote> {
            QuickNoteEditorScreen()
        }
        composable<Destination.Main.MeetingRecorder> {
            MeetingRecorderScreen()
        }
        // Settings carries an argument. The initial category comes from the decoded route, so
        // each category reuses the same SettingsScreen and view models.
        composable<Destination.Main.Settings> { backStackEntry ->
            val route = backStackEntry.toRoute<Destination.Main.Settings>()
            // The initial category is passed as the display name string, the same form the
            // PlansAndBilling route passes as a literal.
            SettingsScreen(
                initialCategory = route.categoryType().displayName,
                settingsViewModel = settingsViewModel,
                aiProcessingViewModel = aiProcessingViewModel
            )
        }
        // This reuses the settings screen with a fixed category rather than one from the
        // route.
        composable<Destination.Main.PlansAndBilling> {
            SettingsScreen(
                initialCategory = "Plans and Billing",
                settingsViewModel = settingsViewModel,
                aiProcessingViewModel = aiProcessingViewModel
            )
        }
        composable<Destination.Main.Referral> {
            ReferralScreen()
        }
        // Default DialogProperties keep the platform's default dialog width, unlike the two other
        // dialogs here.
        dialog<Destination.Main.Help>(
            dialogProperties = DialogProperties()
        ) {
            HelpDialog()
        }
        // With usePlatformDefaultWidth off, the dialog content sets its own width instead of the
        // platform default.
        dialog<Destination.Main.Subscription>(
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            SubscriptionScreen()
        }
        composable<Destination.Main.Style> {
            StyleScreen()
        }
        composable<Destination.Main.MeetingNote> {
            MeetingNoteScreen()
        }
        dialog<Destination.Main.PermissionRecovery>(
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            PermissionRecoveryScreen()
        }
    }
}

/**
 * Fills the available space with the theme background and centers the given title as plain text.
 */
@Composable
fun EmptyView(title: String) {
    Surface(
        modifier = Modifier.fillMaxSize(), color = AppTheme.colorScheme.background
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(title)
        }
    }
}
