/*
 * Clears history through the user repository and returns its result unchanged; @Factory has Koin
 * build a new instance for each injection.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class ClearHistoryUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Result<Unit> = userRepository.clearHistory()
}
