package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

/**
 * Finishes a browser login from the callback URL that carries its session.
 */
@Factory
class LoginByUrlUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(url: String): Result<Unit> = authRepository.loginByUrl(url)
}
