/*
 * Maps only a successful local-config read, so a failure passes through untouched, and an empty
 * saved list is swapped for a platform default. The default is built fresh on each call and is
 * never saved here.
 */
package com.almefen.flow.core.domain.settings

import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.map
import org.koin.core.annotation.Factory

/**
 * The keys that start dictation: the user's own, or the platform's default when none are saved.
 */
@Factory
class GetTriggerHotkeysUseCase(
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val platformProvider: PlatformProvider,
) {
    suspend operator fun invoke(): Result<List<String>> = getLocalConfigUseCase().map { config ->
        config.triggerHotkeys.ifEmpty { defaultHotkeys(platformProvider.platformType) }
    }

    /**
     * MacOS gets the single key Fn; every other platform, Unknown included, gets Ctrl plus Alt.
     */
    private fun defaultHotkeys(platformType: PlatformType): List<String> = when (platformType) {
        PlatformType.MacOS -> listOf("Fn")
        else -> listOf("Ctrl", "Alt")
    }
}
