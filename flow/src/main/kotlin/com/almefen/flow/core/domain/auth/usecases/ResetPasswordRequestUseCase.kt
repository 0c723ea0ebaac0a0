/*
 * Asks for a password reset for an email after checking the address with EmailValidator. An
 * invalid address returns InvalidEmail and does not call the repository.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.validator.EmailValidator
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError

class ResetPasswordRequestUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String): Result<Unit> = if (EmailValidator.isValid(email)) {
        authRepository.resetPasswordRequest(email)
    } else {
        Result.Failure(ValidationError.InvalidEmail)
    }
}
