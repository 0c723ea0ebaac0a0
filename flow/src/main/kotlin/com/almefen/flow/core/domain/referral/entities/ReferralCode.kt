/*
 * A referral code string, together with its record id and the owning userId.
 */
package com.almefen.flow.core.domain.referral.entities

data class ReferralCode(
    val id: String,
    val userId: String,
    val code: String,
)
