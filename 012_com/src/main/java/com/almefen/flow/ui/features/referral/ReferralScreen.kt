package com.almefen.flow.ui.features.referral

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import com.almefen.flow.core.presentation.features.referral.ReferralEvent
import com.almefen.flow.core.presentation.features.referral.ReferralViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.DesktopReferralContent
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.root.LocalRootNavController
import org.koin.compose.viewmodel.koinViewModel

/**
 * The user's invite code and past invites. After onboarding (the root route) closing it skips the
 * referral and goes on to the main screen; from the main screen it goes back.
 */
@Composable
fun ReferralScreen(viewModel: ReferralViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val rootNavController = LocalRootNavController.current
    val afterOnboarding = rootNavController.currentDestination?.hasRoute<Destination.Root.Referral>() == true
    val onDismiss: () -> Unit = if (afterOnboarding) {
        { viewModel.onEvent(ReferralEvent.Skip) }
    } else {
        val mainNavController = LocalMainNavController.current
        { mainNavController.popBackStack() }
    }

    LaunchedEffect(Unit) { viewModel.onEvent(ReferralEvent.Load) }
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted && afterOnboarding) {
            rootNavController.navigate(Destination.Root.Main) { popUpTo(rootNavController.graph.id) { inclusive = true } }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DesktopReferralContent(modifier = Modifier.size(500.dp, 700.dp), state = state, onDismiss = onDismiss)
    }
}
