/*
 * Holds whether the app is in the foreground as a flow that starts at false. notifyForeground and
 * notifyBackground set it, and Koin shares one instance, bound to the interface.
 */
package com.almefen.flow.core.presentation.platform.observer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

interface AppForegroundObserver {
    val isInForeground: Flow<Boolean>

    fun notifyForeground()

    fun notifyBackground()
}

@Single(binds = [AppForegroundObserver::class])
class DefaultAppForegroundObserver : AppForegroundObserver {
    /**
     * A StateFlow drops a value equal to the current one, so a repeated notify call emits nothing
     * new.
     */
    private val _isInForeground = MutableStateFlow(false)
    override val isInForeground: Flow<Boolean> = _isInForeground.asStateFlow()

    override fun notifyForeground() {
        _isInForeground.value = true
    }

    override fun notifyBackground() {
        _isInForeground.value = false
    }
}
