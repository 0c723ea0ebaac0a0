/*
 * Makes sure a stored user record exists for the logged-in account, building one from the auth
 * repository's user info when the fetch finds none.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ensure
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.map
import org.koin.core.annotation.Factory

@Factory
class EnsureUserExistsUseCase(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Checks if the user record exists. If not, creates it.
     *
     * @return Result with Boolean indicating if a new user was created
     */
    suspend operator fun invoke(): Result<Boolean> {
        // Each step runs only if the previous one succeeded; a false login flag stops the chain
        // with AuthError.UserNotLoggedIn.
        return authRepository.isLogged()
            .ensure(AuthError.UserNotLoggedIn) { it }
            .flatMap { authRepository.getAuthId() }
            .flatMap { userId -> userRepository.fetch(userId) }
            .flatMap { user ->
                if (user != null) {
                    // This return leaves invoke itself, not just the lambda, so an existing user
                    // yields false and skips creation.
                    return Result.Success(false)
                }

                // User doesn't exist, create a new record
                authRepository.getUserInfo()
                    .flatMap { userInfo ->
                        val newUser = User(
                            userInfo.id,
                            userInfo.id,
                            userInfo.email ?: ""
                        )
                        // The saved value is dropped by map, so success becomes true, while a save
                        // failure propagates.
                        userRepository.save(newUser)
                    }
                    .map { true }
            }
    }
}
