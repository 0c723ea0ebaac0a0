/*
 * Serializable model of one subscription plan, holding its monthly and yearly prices, usage
 * limits, feature flags and the Stripe and Google Play product identifiers.
 */
package com.almefen.flow.core.domain.models

import kotlinx.serialization.Serializable

/**
 * Because googlePlayProductId has a default, input without that key still decodes.
 */
@Serializable
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val displayName: String,
    val description: String?,
    val priceMonthly: Double,
    val priceYearly: Double,
    val maxTranscriptionsPerMonth: Int?,
    val maxMinutesPerMonth: Double?,
    val maxAudioFileSizeMb: Int,
    val features: List<String>,
    val aiCommandsEnabled: Boolean,
    val priorityProcessing: Boolean,
    val customVocabulary: Boolean,
    val apiAccess: Boolean,
    val isActive: Boolean,
    val sortOrder: Int,
    val stripePriceIdMonthly: String?,
    val stripePriceIdYearly: String?,
    val stripeProductId: String?,
    val googlePlayProductId: String? = null
) {
    /**
     * Uses exact double equality on both prices, so a plan at 0.0 monthly but 4.99 yearly is not
     * free.
     */
    val isFree: Boolean
        get() = priceMonthly == 0.0 && priceYearly == 0.0
}
