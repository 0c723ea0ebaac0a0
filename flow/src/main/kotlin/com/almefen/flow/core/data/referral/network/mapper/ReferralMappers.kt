/*
 * Copy referral codes and referral history rows from backend form to domain form, field by field.
 */
package com.almefen.flow.core.data.referral.network.mapper

import com.almefen.flow.core.data.referral.network.dto.ReferralCodeDto
import com.almefen.flow.core.data.referral.network.dto.ReferralHistoryDto
import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.entities.ReferralHistory

fun ReferralCodeDto.toDomain() = ReferralCode(id, userId, referralCode)

/**
 * createdAt stays the string the backend sent, and the referrer and code may stay null.
 */
fun ReferralHistoryDto.toDomain() =
    ReferralHistory(id, referrerId, userId, referralCode, rewardGranted, rewardDays, createdAt)
