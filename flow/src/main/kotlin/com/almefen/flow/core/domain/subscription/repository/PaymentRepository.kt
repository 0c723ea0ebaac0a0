package com.almefen.flow.core.domain.subscription.repository

import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.subscription.PaymentToken

/** Where a checkout continues: the payment page at [url]. */
data class CheckoutSession(val sessionId: String, val url: String)

/**
 * Paying for and managing a subscription. The one-shot calls return kotlin.Result; the message of
 * a plan change, cancellation or reactivation is the service's answer.
 */
interface PaymentRepository {
    suspend fun initiateCheckout(planId: String, billingCycle: BillingCycle, successUrl: String, cancelUrl: String): Result<CheckoutSession>
    suspend fun validatePurchase(token: PaymentToken): Result<Unit>
    suspend fun changePlan(planId: String, billingCycle: BillingCycle): Result<String>
    suspend fun cancelSubscription(): Result<String>
    suspend fun reactivateSubscription(): Result<String>
}
