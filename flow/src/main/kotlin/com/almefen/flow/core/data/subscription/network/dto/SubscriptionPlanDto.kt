package com.almefen.flow.core.data.subscription.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for a subscription plan.
 */
@Serializable
data class SubscriptionPlanDto(
    val id: String,
    val name: String,
    @SerialName("display_name") val displayName: String,
    val description: String?,

    // Prices
    @SerialName("price_monthly") val priceMonthly: Double,
    @SerialName("price_yearly") val priceYearly: Double,

    // Limits
    @SerialName("max_transcriptions_per_month") val maxTranscriptionsPerMonth: Int?,
    @SerialName("max_minutes_per_month") val maxMinutesPerMonth: Double?,
    @SerialName("max_audio_file_size_mb") val maxAudioFileSizeMb: Int,

    // Features
    val features: List<String>,
    @SerialName("ai_commands_enabled") val aiCommandsEnabled: Boolean,
    @SerialName("priority_processing") val priorityProcessing: Boolean,
    @SerialName("custom_vocabulary") val customVocabulary: Boolean,
    @SerialName("api_access") val apiAccess: Boolean,

    @SerialName("is_active") val isActive: Boolean,
    @SerialName("sort_order") val sortOrder: Int,

    // Stripe & Google Play IDs
    @SerialName("stripe_price_id_monthly") val stripePriceIdMonthly: String?,
    @SerialName("stripe_price_id_yearly") val stripePriceIdYearly: String?,
    @SerialName("stripe_product_id") val stripeProductId: String?,
    @SerialName("google_play_product_id") val googlePlayProductId: String? = null,
)
