/*
 * Deletes the current account through the auth repository and emits UserLoggedOut only when that
 * succeeds, returning the repository's result unchanged.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.isSuccess
import org.koin.core.annotation.Factory

@Factory
class DeleteAccountUseCase(
    private val authRepository: AuthRepository,
    private val eventDispatcher: EventDispatcher,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = authRepository.deleteAccount()
        // On failure no event is sent, so the error reaches the caller while listeners stay
        // untouched.
        if (result.isSuccess) {
            eventDispatcher.emit(UserLoggedOut)
        }
        return result
    }
}
