/*
 * Changes the password to a new one of at least 8 characters, the same minimum as sign-up. Shorter
 * input returns InvalidPassword without calling the repository.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ValidationError

class UpdatePasswordUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(newPassword: String): Result<Unit> = if (newPassword.length < 8) {
        Result.Failure(ValidationError.InvalidPassword)
    } else {
        authRepository.updatePassword(newPassword)
    }
}
