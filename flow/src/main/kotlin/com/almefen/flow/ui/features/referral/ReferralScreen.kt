/*
 * The mode is chosen by where the screen sits in navigation. In the root graph, the invite code
 * form's Apply and Skip go to ReferralViewModel, and completion replaces the root stack with the
 * main screen. Under the main navigation it shows DesktopReferralContent in a fixed 500 by 700 dp
 * box, and dismissing pops the main stack. Both modes send Load once when first composed.
 */
package com.almefen.flow.ui.features.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import com.almefen.flow.core.presentation.features.referral.ReferralEvent
import com.almefen.flow.core.presentation.features.referral.ReferralState
import com.almefen.flow.core.presentation.features.referral.ReferralViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.DesktopReferralContent
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.error.friendlyMessageOrNull
import com.almefen.flow.ui.features.root.LocalRootNavController
import com.almefen.flow.ui.features.setting.pages.defaults.CustomTextField
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel

/**
 * After onboarding (the root route) a friend's invite code is applied, or skipped, on to the main
 * screen. From the main screen it shows the user's invite code and past invites; closing goes back.
 */
@Composable
fun ReferralScreen(viewModel: ReferralViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val rootNavController = LocalRootNavController.current
    // Recomputed on every recomposition from the root controller. A null destination counts as not
    // after onboarding.
    val afterOnboarding = rootNavController.currentDestination?.hasRoute<Destination.Root.Referral>() == true
    val onDismiss: () -> Unit = if (afterOnboarding) {
        { viewModel.onEvent(ReferralEvent.Skip) }
    } else {
        // The main controller is read only in this branch, so the after-onboarding path never
        // depends on it.
        val mainNavController = LocalMainNavController.current
        { mainNavController.popBackStack() }
    }

    LaunchedEffect(Unit) { viewModel.onEvent(ReferralEvent.Load) }
    // Keyed on isCompleted, so the effect reruns when the flag changes. Under the main navigation,
    // completion navigates nowhere.
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted && afterOnboarding) {
            // Clearing the whole root stack inclusively means Back cannot return to the referral
            // step or anything before it.
            rootNavController.navigate(Destination.Root.Main) { popUpTo(rootNavController.graph.id) { inclusive = true } }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (afterOnboarding) {
            ApplyCodeContent(state, onApply = { viewModel.onEvent(ReferralEvent.ApplyCode(it)) }, onSkip = onDismiss)
        } else {
            DesktopReferralContent(modifier = Modifier.size(500.dp, 700.dp), state = state, onDismiss = onDismiss)
        }
    }
}

/** A friend's invite code, applied once; the view model's error shows under the field. */
@Composable
private fun ApplyCodeContent(state: ReferralState, onApply: (String) -> Unit, onSkip: () -> Unit) {
    // The typed code is held only in this composable, not in the view model, so it is lost when
    // the screen leaves composition.
    var code by remember { mutableStateOf("") }
    Column(modifier = Modifier.width(400.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Have a friend's invite code?", style = AppTheme.typography.titleMedium, color = AppTheme.colorScheme.onSurface)
        CustomTextField(value = code, onValueChange = { code = it }, placeholder = "Invite code", singleLine = true, modifier = Modifier.fillMaxWidth())
        // Nothing shows when friendlyMessageOrNull gives null for the current error.
        state.error.friendlyMessageOrNull()?.let { Text(it, color = AppTheme.colorScheme.error, style = AppTheme.typography.bodySmall) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Apply is disabled only for a blank code. A non-blank code is passed exactly as
            // typed, with no trimming.
            Button(onClick = { onApply(code) }, enabled = code.isNotBlank()) { Text("Apply") }
            TextButton(onClick = onSkip) { Text("Skip") }
        }
    }
}
