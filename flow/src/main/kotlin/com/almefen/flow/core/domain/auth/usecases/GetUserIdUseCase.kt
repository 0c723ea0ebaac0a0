/*
 * Returns the current user's auth id only after confirming someone is logged in; otherwise it
 * yields AuthError.UserNotLoggedIn and getAuthId is never called.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ensure
import com.almefen.flow.core.domain.values.flatMap
import org.koin.core.annotation.Factory

@Factory
class GetUserIdUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(): Result<String> {
        return authRepository.isLogged()
            .ensure(AuthError.UserNotLoggedIn) { it }
            .flatMap { authRepository.getAuthId() }
    }
}
