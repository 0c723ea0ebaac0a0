package com.almefen.flow.core.domain.sync

import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.ensure
import org.koin.core.annotation.Single

/**
 * Runs every [Synchronizable] for the logged-in user; all of them run, and the first failure is
 * returned.
 */
@Single
class SyncUseCase(
    private val authRepository: AuthRepository,
    private val synchronizers: List<Synchronizable>,
) {
    suspend operator fun invoke(): Result<Unit> {
        val logged = authRepository.isLogged().ensure(AuthError.UserNotLoggedIn) { it }
        if (logged is Result.Failure) return logged
        val results = synchronizers.map { it.sync() }
        return results.firstOrNull { it is Result.Failure } ?: Result.Success(Unit)
    }
}
