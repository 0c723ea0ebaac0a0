/*
 * Signs in with email and password after local checks. The checks run in order, so an invalid
 * email is reported before a blank password, and the repository is reached only when both pass.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.validator.EmailValidator
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError

class SignInWithEmailUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String): Result<Unit> {
        return when {
            !EmailValidator.isValid(email) -> Result.Failure(ValidationError.InvalidEmail)
            // Only blankness is checked here, so any non-blank password, however short, is sent to
            // the repository.
            password.isBlank() -> Result.Failure(ValidationError.InvalidPassword)
            else -> authRepository.signInWithEmail(email, password)
        }
    }
}
