package com.almefen.flow.core.domain.config.repository

import com.almefen.flow.core.domain.config.entity.EnvironmentConfig
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.values.Result

interface ConfigRepository {
    fun getEnviromentConfig(): EnvironmentConfig

    /** A user with nothing stored gets a LocalConfig with defaults. */
    suspend fun getLocalConfig(userId: String): Result<LocalConfig>
    suspend fun saveLocalConfig(localConfig: LocalConfig): Result<Unit>
}
