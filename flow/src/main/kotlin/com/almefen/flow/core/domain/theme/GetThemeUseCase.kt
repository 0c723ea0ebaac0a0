/*
 * Reads the stored local config and yields its theme mode, falling back to SYSTEM when the config
 * holds no theme.
 */
package com.almefen.flow.core.domain.theme

import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.map

class GetThemeUseCase(
    private val getLocalConfigUseCase: GetLocalConfigUseCase
) {
    suspend operator fun invoke(): Result<ThemeMode> {
        return getLocalConfigUseCase().map { config -> config.themeMode ?: ThemeMode.SYSTEM }
    }
}
