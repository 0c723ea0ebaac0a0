package com.almefen.flow.core.domain.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.time.Clock
import kotlin.time.Instant

@Serializable
data class UserSubscription(
    val id: String,
    val userId: String,
    val planId: String,
    val stripeSubscriptionId: String?,
    val stripeCustomerId: String?,
    val status: SubscriptionStatus,
    val billingCycle: BillingCycle,
    val currentPeriodStart: String?,
    val currentPeriodEnd: String?,
    val cancelAtPeriodEnd: Boolean,
    val usageCurrentMonth: UsageStats,
) {
    /**
     * Whether the current billing period has not ended yet, based on `currentPeriodEnd`.
     * A missing or unparseable end date counts as not active.
     */
    @Transient
    val isPeriodStillActive: Boolean
        get() {
            val periodEnd = currentPeriodEnd?.let {
                // A malformed timestamp becomes null here instead of throwing from the getter.
                runCatching { Instant.parse(it) }.getOrNull()
            } ?: return false
            // Strictly later, so a period ending exactly now counts as ended; the clock is read on
            // every access.
            return periodEnd > Clock.System.now()
        }
}
