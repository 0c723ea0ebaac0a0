package com.almefen.flow.core.domain.referral.entities

/**
 * A user's answer to the referral offer: the code they used (and whose it was), or a skip, in
 * which case both are null.
 */
data class ReferralHistory(
    val id: String,
    val referrerId: String?,
    val userId: String,
    val referralCode: String?,
    val rewardGranted: Boolean,
    val rewardDays: Int,
    val createdAt: String,
)
