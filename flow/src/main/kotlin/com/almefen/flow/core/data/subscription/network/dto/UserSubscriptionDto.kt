/*
 * Holds one user's subscription record as decoded from snake_case JSON by kotlinx.serialization,
 * including a nested usage-stats object.
 */
package com.almefen.flow.core.data.subscription.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields accept JSON null, but because no property has a default value, a missing key
 * fails decoding under the default Json settings.
 */
@Serializable
data class UserSubscriptionDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("plan_id") val planId: String,
    @SerialName("stripe_subscription_id") val stripeSubscriptionId: String?,
    @SerialName("stripe_customer_id") val stripeCustomerId: String?,
    val status: String,
    @SerialName("billing_cycle") val billingCycle: String,
    @SerialName("current_period_start") val currentPeriodStart: String?,
    @SerialName("current_period_end") val currentPeriodEnd: String?,
    @SerialName("cancel_at_period_end") val cancelAtPeriodEnd: Boolean,
    @SerialName("usage_current_month") val usageCurrentMonth: UsageStatsDto
)
