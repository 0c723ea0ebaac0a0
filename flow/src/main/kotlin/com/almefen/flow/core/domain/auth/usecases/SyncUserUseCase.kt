package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import org.koin.core.annotation.Factory

/**
 * Refreshes the local copy of the signed-in user's record from the backend (saving it writes it
 * here as well).
 */
@Factory(binds = [Synchronizable::class])
class SyncUserUseCase(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : Synchronizable {
    override suspend fun sync(): Result<Unit> =
        authRepository.getAuthId()
            .flatMap { userRepository.fetch(it) }
            .flatMap { user -> if (user != null) userRepository.save(user) else Result.Success(Unit) }
}
