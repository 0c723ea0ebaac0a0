package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

/**
 * Reads the "enable_modules_init" flag from the initialization extras, returning `true` only when
 * the value is the on value. Absent configuration, absent extras, an absent key or any other value
 * yield `false`.
 */
internal class AndroidGetIsModulesInitEnabled(
    private val sessionRepository: SessionRepository,
) : GetIsModulesInitEnabled {

    /**
     * Comparison is an exact string match, so "TRUE" or "1" count as off; any null along the chain
     * also yields false.
     */
    @Suppress("MaxLineLength")
    override fun invoke(): Boolean =
        sessionRepository.getInitializationConfiguration()?.extras?.get(ENABLE_MODULES_INIT_KEY) == ENABLE_MODULES_INIT_VALUE

    companion object {
        const val ENABLE_MODULES_INIT_KEY = "enable_modules_init"
        const val ENABLE_MODULES_INIT_VALUE = "true"
    }
}
