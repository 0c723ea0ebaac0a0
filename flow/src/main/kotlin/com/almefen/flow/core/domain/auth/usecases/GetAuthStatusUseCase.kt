/*
 * Passes the repository's logged-in check through unchanged; @Factory has Koin build a new
 * instance for each injection.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetAuthStatusUseCase(
    private val authRepository: AuthRepository,
) {
    /** Whether a user is logged in. */
    suspend operator fun invoke(): Result<Boolean> = authRepository.isLogged()
}
