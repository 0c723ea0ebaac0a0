/*
 * Thin Koin-factory use cases over ReferralRepository. Most pass their arguments straight through.
 * The ones that take no user id first get it from GetUserIdUseCase and chain the next call with
 * flatMap, so the first failure ends the chain and is returned as it is. Codes typed by a user are
 * trimmed before they reach the repository.
 */
package com.almefen.flow.core.domain.referral.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.entities.ReferralHistory
import com.almefen.flow.core.domain.referral.repositories.ReferralRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import org.koin.core.annotation.Factory

@Factory
class GetUserReferralCodeUseCase(private val referralRepository: ReferralRepository) {
    suspend operator fun invoke(userId: String): Result<ReferralCode?> = referralRepository.getUserReferralCode(userId)
}

/**
 * Gives the signed-in user a referral code of their own, creating one (from their email) only
 * when they have none.
 */
@Factory
class EnsureUserHasReferralCodeUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val authRepository: AuthRepository,
    private val referralRepository: ReferralRepository,
) {
    /**
     * Three steps, each run only if the one before succeeded: get the user id, look up their code,
     * and, only when that lookup succeeds with null, fetch the user info and create a code.
     */
    suspend operator fun invoke(): Result<ReferralCode> = getUserIdUseCase().flatMap { userId ->
        referralRepository.getUserReferralCode(userId).flatMap { existing ->
            if (existing != null) {
                Result.Success(existing)
            } else {
                authRepository.getUserInfo().flatMap { info ->
                    referralRepository.createReferralCode(userId, info.email ?: "")
                }
            }
        }
    }
}

/**
 * Succeeds with the code's record; an unknown or blank code gives null.
 */
@Factory
class ValidateReferralCodeUseCase(private val referralRepository: ReferralRepository) {
    /**
     * Blank input such as "   " succeeds with null and makes no repository call; otherwise " AB12
     * " is sent as "AB12".
     */
    suspend operator fun invoke(code: String): Result<ReferralCode?> =
        if (code.isBlank()) Result.Success(null) else referralRepository.validateReferralCode(code.trim())
}

@Factory
class ApplyReferralCodeUseCase(private val referralRepository: ReferralRepository) {
    /**
     * Trimmed the same way as in ValidateReferralCodeUseCase, but a blank code is not intercepted
     * here and goes on to the repository.
     */
    suspend operator fun invoke(code: String, referredUserId: String): Result<Unit> =
        referralRepository.applyReferralCode(code.trim(), referredUserId)
}

@Factory
class GetReferralHistoryUseCase(private val referralRepository: ReferralRepository) {
    suspend operator fun invoke(userId: String): Result<List<ReferralHistory>> = referralRepository.getReferralHistory(userId)
}

@Factory
class HasUsedReferralCodeUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val referralRepository: ReferralRepository,
) {
    /**
     * A failure from GetUserIdUseCase is returned unchanged, and the repository is not called.
     */
    suspend operator fun invoke(): Result<Boolean> =
        getUserIdUseCase().flatMap { referralRepository.hasUsedReferralCode(it) }
}

@Factory
class RecordSkipReferralUseCase(private val referralRepository: ReferralRepository) {
    suspend operator fun invoke(userId: String): Result<Unit> = referralRepository.recordSkipReferral(userId)
}
