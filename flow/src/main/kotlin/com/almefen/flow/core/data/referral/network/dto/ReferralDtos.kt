package com.almefen.flow.core.data.referral.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's referral_codes table. */
@Serializable
data class ReferralCodeDto(
    val id: String = "",
    @SerialName("user_id") val userId: String,
    @SerialName("referral_code") val referralCode: String,
)

/** A row of the backend's referral_history table; a skip has no referrer and no code. */
@Serializable
data class ReferralHistoryDto(
    val id: String,
    @SerialName("referrer_id") val referrerId: String?,
    @SerialName("user_id") val userId: String,
    @SerialName("referral_code") val referralCode: String?,
    @SerialName("reward_granted") val rewardGranted: Boolean = false,
    @SerialName("reward_days") val rewardDays: Int = 0,
    @SerialName("created_at") val createdAt: String,
)
