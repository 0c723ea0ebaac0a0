/*
 * Backend access for referrals: a user's own code, creating one from an email, and checking,
 * applying or skipping a code. It also reads a user's history. Each call returns a Result.
 */
package com.almefen.flow.core.domain.referral.repositories

import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.entities.ReferralHistory
import com.almefen.flow.core.domain.values.Result

interface ReferralRepository {
    /**
     * A Success holding null means the user has no code yet; EnsureUserHasReferralCodeUseCase
     * creates one only in that case.
     */
    suspend fun getUserReferralCode(userId: String): Result<ReferralCode?>
    suspend fun createReferralCode(userId: String, email: String): Result<ReferralCode>

    /** The code's record, or null when no such code exists. */
    suspend fun validateReferralCode(code: String): Result<ReferralCode?>
    suspend fun applyReferralCode(referralCode: String, referredUserId: String): Result<Unit>
    suspend fun getReferralHistory(userId: String): Result<List<ReferralHistory>>
    suspend fun recordSkipReferral(userId: String): Result<Unit>
    suspend fun hasUsedReferralCode(userId: String): Result<Boolean>
}
