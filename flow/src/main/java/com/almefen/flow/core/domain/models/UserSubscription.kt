/*
 * Holds one user's subscription record as a serializable value, with both period bounds kept as
 * raw strings rather than times.
 */
package com.almefen.flow.core.domain.models

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only currentPeriodEnd is parsed below; status and cancelAtPeriodEnd never affect
 * isPeriodStillActive, which rereads the system clock on each access.
 */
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
    val usageCurrentMonth: UsageStats
) {
    // A missing or unparseable period end counts as not active.
    val isPeriodStillActive: Boolean
        get() = currentPeriodEnd
            ?.let { raw -> runCatching { Instant.parse(raw) }.getOrNull() }
            ?.let { it > Clock.System.now() }
            ?: false
}
