package com.almefen.flow.core.domain.referral.entities

/**
 * One user who signed up with a referrer's code.
 */
data class ReferralHistory(
    val id: String,
    val referrerUserId: String,
    val referredUserId: String,
    val code: String,
    val createdAt: String?,
)
