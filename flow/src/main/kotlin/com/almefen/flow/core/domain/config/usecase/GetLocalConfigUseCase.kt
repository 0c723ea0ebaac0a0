/*
 * Loads the local config for the current user by first resolving the user id and passing it to the
 * config repository; a failure from resolving the id is returned unchanged and the repository is
 * then not called.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetLocalConfigUseCase(
    private val configRepository: ConfigRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {
    suspend operator fun invoke(): Result<LocalConfig> {
        return when (val userIdResult = getUserIdUseCase()) {
            is Result.Success -> {
                configRepository.getLocalConfig(userIdResult.data)
            }
            is Result.Failure -> userIdResult
        }
    }
}
