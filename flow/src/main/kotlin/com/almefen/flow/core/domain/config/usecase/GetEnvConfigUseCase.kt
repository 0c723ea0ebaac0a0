/*
 * Reads the environment configuration with no logic of its own; each invocation asks
 * ConfigRepository again and caches nothing.
 */
package com.almefen.flow.core.domain.config.usecase

import com.almefen.flow.core.domain.config.entity.EnvironmentConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import org.koin.core.annotation.Factory

@Factory
class GetEnvConfigUseCase(
    private val configRepository: ConfigRepository,
) {
    operator fun invoke(): EnvironmentConfig = configRepository.getEnviromentConfig()
}
