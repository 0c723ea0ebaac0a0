package com.almefen.flow.core.domain.settings

/**
 * The keys this machine can use as a dictation trigger.
 */
interface TriggerKeyProvider {
    fun isSupported(key: String): Boolean
}
