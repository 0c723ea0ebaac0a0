/*
 * Checks a one-time code before sending it to the repository. invoke handles the standard check
 * and verifyRecovery handles a password recovery code. Both return InvalidOTP for codes under 6
 * characters without calling the repository.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError

class VerifyOTPUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, token: String): Result<Unit> {
        if (token.length < 6) {
            return Result.Failure(ValidationError.InvalidOTP)
        }

        return authRepository.verifyOTP(email, token)
    }

    suspend fun verifyRecovery(email: String, token: String): Result<Unit> {
        if (token.length < 6) {
            return Result.Failure(ValidationError.InvalidOTP)
        }

        return authRepository.verifyRecoveryOTP(email, token)
    }
}
