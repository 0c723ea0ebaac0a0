/*
 * Finds the current user through a chain of flatMap steps over Result: check the login state, read
 * the auth ID, then look up the stored user by that ID.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.PersistenceError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import org.koin.core.annotation.Factory

@Factory
class GetUserUseCase(
  private val authRepository: AuthRepository,
  private val userRepository: UserRepository,
) {
  suspend operator fun invoke(): Result<User> {
    return authRepository.isLogged()
      .flatMap { isLogged ->
        if (isLogged) {
          // The true value only marks success here; the next step ignores it.
          Result.Success(isLogged)
        } else {
          Result.Failure(AuthError.UserNotLoggedIn)
        }
      }
      .flatMap {
        // This step runs only when the user is logged in, because a logged-out state has already
        // become the UserNotLoggedIn failure.
        authRepository.getAuthId()
      }
      .flatMap { authId ->
        userRepository.getByAuthId(authId = authId)
      }
      .flatMap { user ->
        if (user != null) {
          Result.Success(user)
        } else {
          // A lookup that succeeds with null becomes DataNotFound, so a success from this method
          // always carries a non-null User.
          Result.Failure(PersistenceError.DataNotFound)
        }
      }
  }
}
