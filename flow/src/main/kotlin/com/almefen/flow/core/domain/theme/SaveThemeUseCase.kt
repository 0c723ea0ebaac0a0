/*
 * Changes only the theme mode in the local config by loading the current config, copying it with
 * the new mode and saving the copy.
 */
package com.almefen.flow.core.domain.theme

import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.map

class SaveThemeUseCase(
    private val configRepository: ConfigRepository,
    private val getLocalConfigUseCase: GetLocalConfigUseCase
) {
    suspend operator fun invoke(mode: ThemeMode): Result<Unit> {
        // Loading first and copying keeps every other stored setting unchanged; the save runs only
        // through flatMap on the loaded result.
        return getLocalConfigUseCase().map { localConfig ->
            localConfig.copy(themeMode = mode)
        }.flatMap { newLocalConfig ->
            configRepository.saveLocalConfig(newLocalConfig)
        }
    }
}
