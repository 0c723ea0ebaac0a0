/*
 * Shows the settings page that summarises the user's plan and billing, and sends the user to the
 * subscription dialogs to change, cancel or reactivate. PlansAndBillingPage reads the view model's
 * state and builds three click handlers, then passes both to PlansAndBillingContent. Each handler
 * first sends a click event to the view model and then navigates to a subscription route tagged
 * with SubscriptionSource.BillingPage. The content composable only reads the state it is given and
 * calls back through these handlers.
 */
package com.almefen.flow.ui.features.setting.pages.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingEvent
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingState
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingViewModel
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.navigation.SubscriptionSource
import com.almefen.flow.core.presentation.utils.capitalize
import com.almefen.flow.core.presentation.utils.toNextBillingDateString
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.features.setting.components.SettingsActionCard
import com.almefen.flow.ui.features.setting.components.SettingsDangerCard
import com.almefen.flow.ui.features.setting.components.SettingsHighlightedCard
import com.almefen.flow.ui.features.setting.components.SettingsInfoCard
import org.koin.compose.viewmodel.koinViewModel

/**
 * Collects the view model's state flow, so every new state recomposes the content below.
 */
@Composable
fun PlansAndBillingPage(viewModel: PlansAndBillingViewModel = koinViewModel()) {
    val navController = LocalMainNavController.current
    val state by viewModel.state.collectAsState()

    // Initialize is sent each time the page is resumed, not on every state change: also when the
    // subscription dialog on top of it closes, so a cancel or reactivation there shows here.
    LifecycleResumeEffect(Unit) {
        viewModel.onEvent(PlansAndBillingEvent.Initialize)
        // LifecycleResumeEffect requires its block to end with onPauseOrDispose; it is empty
        // because nothing set up on resume needs undoing on pause.
        onPauseOrDispose { }
    }

    // remember, keyed on the view model and nav controller, keeps the same lambda across
    // recompositions, so the cards are not handed a new callback on each state change.
    val openPlanDialog = remember(viewModel, navController) {
        {
            viewModel.onEvent(PlansAndBillingEvent.ManagePlanClicked)
            // The event is sent before navigating, so the view model hears of the click even
            // though the dialog opens on another destination.
            navController.navigate(Destination.Main.Subscription.plans(SubscriptionSource.BillingPage))
        }
    }

    val onCancelClick = remember(viewModel, navController) {
        {
            viewModel.onEvent(PlansAndBillingEvent.CancelClicked)
            navController.navigate(Destination.Main.Subscription.cancel(SubscriptionSource.BillingPage))
        }
    }

    val onReactivateClick = remember(viewModel, navController) {
        {
            viewModel.onEvent(PlansAndBillingEvent.ReactivateClicked)
            navController.navigate(Destination.Main.Subscription.reactivate(SubscriptionSource.BillingPage))
        }
    }

    PlansAndBillingContent(
        state = state,
        openPlanDialog = openPlanDialog,
        onCancelClick = onCancelClick,
        onReactivateClick = onReactivateClick,
    )
}

/**
 * Reads only the state it is given and reports clicks through its callbacks, so it can be drawn
 * with any PlansAndBillingState.
 */
@Composable
private fun PlansAndBillingContent(
    state: PlansAndBillingState,
    openPlanDialog: () -> Unit,
    onCancelClick: () -> Unit,
    onReactivateClick: () -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Each nullable field adds its card only when it is present; a null plan name, usage
            // or status leaves that card out entirely.
            state.currentPlanName?.let {
                item {
                    SettingsHighlightedCard("Plan", it)
                }
            }

            state.monthlyUsage?.let {
                item {
                    // A usage of 1200 shows as "1200 words".
                    SettingsInfoCard("Monthly usage", "$it words")
                }
            }
            state.status?.let {
                item {
                    SettingsInfoCard("Status", it.capitalize())
                }
            }

            // This card is always shown: with cancelAtPeriodEnd set, a period end of the 30th
            // reads "Cancels" with that date, and a null period end reads "Not available" under
            // either label.
            item {
                val label = if (state.cancelAtPeriodEnd) "Cancels" else "Next billing date"
                val value = state.currentPeriodEnd?.let { it.toNextBillingDateString() } ?: "Not available"
                SettingsInfoCard(label, value)
            }

            // The card always appears; only its button text changes, to "Change Plan" when there
            // is a live subscription and "Upgrade Plan" otherwise.
            item {
                SettingsActionCard(
                    title = "Manage plan",
                    description = "Upgrade, downgrade, or change your billing cycle.",
                    buttonText = if (state.hasLiveSubscription) "Change Plan" else "Upgrade Plan",
                    onClick = openPlanDialog,
                )
            }

            // At most one of the reactivate and cancel cards appears, and neither does without a
            // live subscription, even when cancelAtPeriodEnd is true.
            if (state.hasLiveSubscription) {
                if (state.cancelAtPeriodEnd) {
                    item {
                        SettingsActionCard(
                            title = "Reactivate subscription",
                            description = "Keep your subscription active and continue enjoying all features.",
                            buttonText = "Reactivate",
                            onClick = onReactivateClick,
                        )
                    }
                } else {
                    item {
                        SettingsDangerCard(
                            title = "Cancel subscription",
                            description = "Cancel your subscription. You'll retain access until the next billing date.",
                            buttonText = "Cancel",
                            onClick = onCancelClick,
                        )
                    }
                }
            }
        }
    }
}
