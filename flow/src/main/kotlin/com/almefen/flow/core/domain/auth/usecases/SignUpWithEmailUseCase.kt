/*
 * Registers an account after checking the name, the email and the password, in that order. Only
 * the first failing check is returned, and the repository is called only when all three pass.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.validator.EmailValidator
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError

class SignUpWithEmailUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String, fullName: String): Result<Unit> {
        return when {
            fullName.isBlank() -> Result.Failure(ValidationError.InvalidFullName)
            !EmailValidator.isValid(email) -> Result.Failure(ValidationError.InvalidEmail)
            // The password must have at least eight characters: a 7-character password fails and
            // an 8-character one passes.
            password.length < 8 -> Result.Failure(ValidationError.InvalidPassword)
            else -> authRepository.signUpWithEmail(email, password, fullName)
        }
    }
}
