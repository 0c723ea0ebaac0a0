/*
 * Shows one card whose content depends on the route's feature string: a list of active plans with
 * checkout buttons, a cancel button or a reactivate button. Route arguments are read once from the
 * current back stack entry, and plans load once through produceState. Every action runs in the
 * composition's coroutine scope and leaves its outcome in a single message line. That line also
 * reports the result of a return from checkout. The success and cancel URLs for checkout point
 * back into the app through the subscription deep link.
 */
package com.almefen.flow.ui.features.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.toRoute
import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.subscription.repository.PaymentRepository
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.main.LocalMainNavController
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The plans to choose from (checkout opens in the browser), or the cancel or reactivate step,
 * as the route's feature says; a route that returns from checkout tells how it ended.
 */
@Composable
fun SubscriptionScreen(
    subscriptionRepository: SubscriptionRepository = koinInject(),
    paymentRepository: PaymentRepository = koinInject(),
) {
    val mainNavController = LocalMainNavController.current
    // Read once per composition entry. Without a current back stack entry, the route's default
    // arguments are used.
    val route = remember { mainNavController.currentBackStackEntry?.toRoute<Destination.Main.Subscription>() ?: Destination.Main.Subscription() }
    // Starts as an empty list and is filled once. A failed fetch leaves it empty, and inactive
    // plans are dropped.
    val plans by produceState(emptyList()) { value = subscriptionRepository.getAvailablePlans().getOrNull().orEmpty().filter { it.isActive } }
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    var message by remember {
        // A message appears only when the route carries a session id, i.e. the screen was reached
        // from checkout. Source "cancel" selects the cancelled text, and any other source the
        // finished one.
        mutableStateOf(route.sessionId?.let { if (route.source == "cancel") "Checkout was cancelled." else "Checkout finished." })
    }

    // Runs a step and shows its success text, or else the failure's message. An exception without
    // a message sets message to null, which hides the line.
    fun run(step: suspend () -> kotlin.Result<String>) {
        scope.launch { message = step().getOrElse { it.message } }
    }

    Surface(shape = RoundedCornerShape(16.dp), color = AppTheme.colorScheme.surface, modifier = Modifier.width(480.dp)) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val title = when (route.feature) {
                "Cancel" -> "Cancel subscription"
                "Reactivate" -> "Reactivate subscription"
                else -> "Plans"
            }
            Text(title, style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onSurface)
            when (route.feature) {
                "Cancel" -> OutlinedButton(onClick = { run { paymentRepository.cancelSubscription() } }) { Text("Cancel at the end of the period") }
                "Reactivate" -> OutlinedButton(onClick = { run { paymentRepository.reactivateSubscription() } }) { Text("Reactivate") }
                else -> plans.forEach { plan ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(plan.displayName, color = AppTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium)
                            Text("${plan.priceMonthly} / month", color = AppTheme.colorScheme.onSurfaceVariant, style = AppTheme.typography.bodySmall)
                        }
                        // Free plans are listed without a Choose button.
                        if (!plan.isFree) {
                            OutlinedButton(onClick = {
                                scope.launch {
                                    // On success the platform's URI handler opens the returned
                                    // URL, which takes the user to the browser. A failure shows
                                    // its message in the line below.
                                    paymentRepository.initiateCheckout(plan.id, BillingCycle.MONTHLY, CHECKOUT_SUCCESS, CHECKOUT_CANCEL)
                                        .onSuccess { uriHandler.openUri(it.url) }
                                        .onFailure { message = it.message }
                                }
                            }) { Text("Choose") }
                        }
                    }
                }
            }
            message?.let { Text(it, color = AppTheme.colorScheme.onSurfaceVariant, style = AppTheme.typography.bodySmall) }
            // Closing only pops the main back stack. Coroutines launched from scope are cancelled
            // once this composable leaves the composition.
            TextButton(onClick = { mainNavController.popBackStack() }, modifier = Modifier.align(Alignment.End)) { Text("Close") }
        }
    }
}

/**
 * {CHECKOUT_SESSION_ID} stays literal in the string. Stripe substitutes it in the redirect, so the
 * deep link comes back with the session id that sets the message above.
 */
private val CHECKOUT_SUCCESS = "${DeepLink.Subscription.uri}?session_id={CHECKOUT_SESSION_ID}&provider=stripe"
/**
 * The cancel URL is the success URL plus a reason parameter, so both carry the session id.
 */
private val CHECKOUT_CANCEL = "$CHECKOUT_SUCCESS&reason=cancel"
