/*
 * Backs the plans and billing page from a single subscription lookup, and defines isLive, which
 * AccountViewModel also uses to block deletion. Initialize loads the data, while the other events
 * only write a debug log here. load maps the subscription into display strings and flags and
 * replaces the whole state.
 */
package com.almefen.flow.core.presentation.features.setting.pages.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.models.SubscriptionStatus
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

sealed interface PlansAndBillingEvent {
    data object Initialize : PlansAndBillingEvent
    data object ManagePlanClicked : PlansAndBillingEvent
    data object CancelClicked : PlansAndBillingEvent
    data object ReactivateClicked : PlansAndBillingEvent
}

/**
 * All fields are display values, and a null means the lookup had no plan, subscription or usage
 * for that field.
 */
data class PlansAndBillingState(
    val currentPlanName: String? = null,
    val monthlyUsage: String? = null,
    val status: String? = null,
    val cancelAtPeriodEnd: Boolean = false,
    val currentPeriodEnd: String? = null,
    val hasLiveSubscription: Boolean = false,
)

/** A subscription that still gives the paid plan: active, or paid up to a period end still ahead. */
val UserSubscription.isLive: Boolean
    get() = status == SubscriptionStatus.ACTIVE || isPeriodStillActive

/** Shows the plan, this month's usage and the billing dates; the buttons open the subscription dialog. */
class PlansAndBillingViewModel(
    private val getCurrentSubscriptionUseCase: GetCurrentSubscriptionUseCase,
) : ViewModel(), Loggeable {
    private val _state = MutableStateFlow(PlansAndBillingState())
    val state: StateFlow<PlansAndBillingState> = _state.asStateFlow()

    fun onEvent(event: PlansAndBillingEvent) {
        when (event) {
            PlansAndBillingEvent.Initialize -> viewModelScope.launch { load() }
            else -> debug { "Subscription dialog opened: $event" }
        }
    }

    private suspend fun load() {
        // If the lookup fails, the previous state stays as it was.
        val info = getCurrentSubscriptionUseCase().getOrNull() ?: return
        val subscription = info.userSubscription
        // The state is rebuilt rather than copied, so a field absent from the new data goes back
        // to null or false. For example, 12 transcriptions and 3.456 minutes give "12
        // transcriptions, 3.5 minutes", with the decimal mark following the default locale, and
        // status ACTIVE becomes "active".
        _state.value = PlansAndBillingState(
            currentPlanName = info.currentPlan?.name,
            monthlyUsage = subscription?.usageCurrentMonth?.let { "${it.transcriptionsUsed} transcriptions, ${"%.1f".format(it.minutesUsed)} minutes" },
            status = subscription?.status?.name?.lowercase(),
            cancelAtPeriodEnd = subscription?.cancelAtPeriodEnd == true,
            currentPeriodEnd = subscription?.currentPeriodEnd,
            hasLiveSubscription = subscription?.isLive == true,
        )
    }
}
