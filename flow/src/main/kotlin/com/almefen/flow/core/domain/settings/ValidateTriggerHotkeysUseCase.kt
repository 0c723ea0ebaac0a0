package com.almefen.flow.core.domain.settings

import org.koin.core.annotation.Factory

/**
 * A hotkey set is valid when it has keys, none twice, and this machine supports each of them.
 */
@Factory
class ValidateTriggerHotkeysUseCase(
    private val triggerKeyProvider: TriggerKeyProvider,
) {
    operator fun invoke(hotkeys: List<String>): Boolean =
        hotkeys.isNotEmpty() && hotkeys.distinct().size == hotkeys.size && hotkeys.all(triggerKeyProvider::isSupported)
}
