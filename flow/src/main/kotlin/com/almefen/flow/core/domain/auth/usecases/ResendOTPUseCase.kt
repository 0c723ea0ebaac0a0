/*
 * Resends a one-time code after checking the address with EmailValidator. An invalid address fails
 * as InvalidEmail, so it never reaches the repository.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.validator.EmailValidator
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError
import org.koin.core.annotation.Factory

@Factory
class ResendOTPUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(email: String): Result<Unit> = if (EmailValidator.isValid(email)) {
        authRepository.resendOTP(email)
    } else {
        Result.Failure(ValidationError.InvalidEmail)
    }
}
