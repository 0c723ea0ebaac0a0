/*
 * Logs the user out through the auth repository and then emits UserLoggedOut.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class LogoutUseCase(
  private val eventDispatcher: EventDispatcher,
  private val authRepository: AuthRepository,
) {
  suspend operator fun invoke(): Result<Unit> {
    return authRepository
      .logout()
      .also {
        // The also block runs whatever logout returned, so the event is emitted after a failure
        // too, and the repository's Result is returned unchanged.
        eventDispatcher.emit(UserLoggedOut)
      }
  }
}
