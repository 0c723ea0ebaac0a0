/*
 * Hosts the app's top-level navigation graph inside a Scaffold and connects it to the root view
 * model. Deep-link effects from the view model are handled by navigateToDeeplink on the root
 * NavHostController. The nav controller, the snackbar host state and a UI error callback are
 * passed to descendant screens through composition locals. Splash is the start destination, and
 * the other root screens are reached only by navigation.
 */
package com.almefen.flow.ui.features.root

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.almefen.flow.core.presentation.features.root.RootEffect
import com.almefen.flow.core.presentation.features.root.RootEvent
import com.almefen.flow.core.presentation.features.root.RootViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.common.LocalUiErrorReporter
import com.almefen.flow.ui.features.login.LoginScreen
import com.almefen.flow.ui.features.main.MainScreen
import com.almefen.flow.ui.features.onboarding.OnboardingScreen
import com.almefen.flow.ui.features.referral.ReferralScreen
import com.almefen.flow.ui.features.splash.SplashScreen
import com.almefen.flow.ui.foundation.components.dialog.DialogHost
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.components.snackbar.UiSnackbarHost
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RootScreen(
    viewModel: RootViewModel = koinViewModel()
) {
    val rootNavController = rememberNavController()
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val dialogHostState = remember { DialogHostState() }

    // Keyed on Unit, so collection starts once and is cancelled only when RootScreen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is RootEffect.HandleDeeplink -> rootNavController.navigateToDeeplink(effect.destination)
            }
        }
    }

    Scaffold(
        snackbarHost = {
            UiSnackbarHost(snackbarHostState)
        }
    ) {
        LaunchedEffect(Unit) {
            RootScreenEffect(viewModel)
        }

        CompositionLocalProvider(
            LocalRootNavController provides rootNavController,
            LocalSnackbarHostState provides snackbarHostState,
            LocalUiErrorReporter provides { error ->
                viewModel.onEvent(RootEvent.ReportUiError(error))
            }
        ) {
            NavHost(
                navController = rootNavController,
                startDestination = Destination.Root.Splash,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colorScheme.background),
            ) {
                composable<Destination.Root.Splash> {
                    SplashScreen()
                }
                composable<Destination.Root.Onboarding> {
                    OnboardingScreen()
                }
                composable<Destination.Root.Login> {
                    LoginScreen()
                }
                composable<Destination.Root.Referral> {
                    ReferralScreen()
                }
                composable<Destination.Root.Main> {
                    MainScreen()
                }
            }
        }
        // This sits outside the CompositionLocalProvider, so DialogHost and its content cannot
        // read the root nav controller or snackbar locals.
        DialogHost(dialogHostState)
    }
}

@Suppress("ComposeCompositionLocalNaming")
val LocalRootNavController = compositionLocalOf<NavHostController> {
    // Reading this local without a surrounding provider throws IllegalStateException.
    error("No LocalRootNavController provided")
}

@Suppress("ComposeCompositionLocalNaming")
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> {
    error("No LocalSnackbarHostState provided")
}

fun NavController.navigateToDeeplink(destination: Destination) {
    // Subscription is always recreated. Any existing Subscription entry and everything above it is
    // popped, then a fresh entry is pushed, so its arguments come from the deep link.
    if (destination is Destination.Main.Subscription) {
        popBackStack(Destination.Main.Subscription::class, inclusive = true)
        navigate(destination)
    } else {
        // getBackStackEntry throws when no matching entry is on the back stack, so runCatching
        // turns it into a presence test.
        val exists = runCatching { getBackStackEntry(destination) }.isSuccess
        if (exists) {
            // This keeps the existing entry and its original arguments, and drops only the entries
            // above it.
            popBackStack(destination, inclusive = false)
        } else {
            // launchSingleTop avoids stacking a duplicate when the destination is already on top.
            navigate(destination) { launchSingleTop = true }
        }
    }
}
