/*
 * Declares the referral operations on the backend, taking user ids and codes as plain strings.
 */
package com.almefen.flow.core.data.referral.network.api

import com.almefen.flow.core.data.referral.network.dto.ReferralCodeDto
import com.almefen.flow.core.data.referral.network.dto.ReferralHistoryDto

interface ReferralApi {
    /**
     * getUserReferralCode and validateReferralCode may return null, while the result of
     * createReferralCode is never null.
     */
    suspend fun getUserReferralCode(userId: String): ReferralCodeDto?
    suspend fun createReferralCode(userId: String, email: String): ReferralCodeDto
    suspend fun validateReferralCode(code: String): ReferralCodeDto?
    suspend fun recordSkipReferral(userId: String)
    suspend fun getReferralHistory(userId: String): List<ReferralHistoryDto>
    suspend fun hasUsedReferralCode(userId: String): Boolean
    suspend fun applyReferralCode(referralCode: String, referredUserId: String)
}
