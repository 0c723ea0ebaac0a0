/*
 * One payment record: a Double amount with its currency code, a status, optional Stripe
 * identifiers, and createdAt kept as a String.
 */
package com.almefen.flow.core.domain.models

data class PaymentHistory(
    val id: String,
    val userId: String,
    val subscriptionId: String?,
    val stripePaymentIntentId: String?,
    val stripeInvoiceId: String?,
    val amount: Double,
    val currency: String,
    val status: PaymentStatus,
    val paymentMethod: String?,
    val description: String?,
    val createdAt: String,
)
