/*
 * Describes the JSON shapes of subscription usage, payment history, checkout sessions and
 * management replies, with snake_case keys mapped by SerialName.
 */
package com.almefen.flow.core.data.subscription.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to zero transcriptions, 0.0 minutes and no
 * reset time.
 */
@Serializable
data class UsageStatsDto(
    @SerialName("transcriptions_used") val transcriptionsUsed: Int = 0,
    @SerialName("minutes_used") val minutesUsed: Double = 0.0,
    @SerialName("last_reset") val lastReset: String? = null,
)

/** A row of the backend's payment_history table. */
@Serializable
data class PaymentHistoryDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("subscription_id") val subscriptionId: String? = null,
    @SerialName("stripe_payment_intent_id") val stripePaymentIntentId: String? = null,
    @SerialName("stripe_invoice_id") val stripeInvoiceId: String? = null,
    val amount: Double,
    val currency: String,
    val status: String,
    @SerialName("payment_method") val paymentMethod: String? = null,
    val description: String? = null,
    @SerialName("created_at") val createdAt: String,
)

/**
 * Both fields are required: a reply without session_id or url fails to decode.
 */
@Serializable
data class CheckoutSessionDto(
    @SerialName("session_id") val sessionId: String,
    val url: String,
)

@Serializable
data class ManageSubscriptionResponseDto(val message: String)
