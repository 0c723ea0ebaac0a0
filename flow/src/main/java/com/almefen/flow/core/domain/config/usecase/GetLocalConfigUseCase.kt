/*
 * Loads the local config for the current user by fetching the user id first and passing it to the
 * repository. A failed id lookup is returned unchanged, so the repository is never called without
 * an id.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.values.Result

class GetLocalConfigUseCase(
    private val configRepository: ConfigRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {
    suspend operator fun invoke(): Result<LocalConfig> {
        return when (val result = getUserIdUseCase()) {
            is Result.Success -> {
                val userId = result.data
                // The repository's Result is returned as it is, whether it succeeds or fails.
                configRepository.getLocalConfig(userId)
            }

            is Result.Failure -> result
        }
    }
}
