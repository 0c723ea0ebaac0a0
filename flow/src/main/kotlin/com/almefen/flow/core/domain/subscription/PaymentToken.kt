package com.almefen.flow.core.domain.subscription

/**
 * Type-safe payment token hierarchy
 */
sealed class PaymentToken {
    /**
     * Stripe checkout session ID
     *
     * @property sessionId Stripe checkout session ID
     */
    data class Stripe(
        val sessionId: String
    ) : PaymentToken()

    /**
     * Google Play purchase token
     *
     * @property purchaseToken Opaque purchase token from Google Play
     * @property productId Google Play product ID
     */
    data class GooglePlay(
        val purchaseToken: String,
        val productId: String
    ) : PaymentToken()
}
