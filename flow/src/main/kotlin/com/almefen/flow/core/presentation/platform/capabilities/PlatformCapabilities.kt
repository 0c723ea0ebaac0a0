/*
 * Reports which trigger and quick-action features the running platform supports, and the desktop
 * version derives them from the platform type.
 */
package com.almefen.flow.core.presentation.platform.capabilities

import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType

interface PlatformCapabilities {
    val supportsHotkeyTrigger: Boolean
    val supportsBubbleQuickActions: Boolean
    val supportsKeyboardQuickActions: Boolean
}

/** Desktops start dictation from a global hotkey and show quick actions on the bubble. */
class DesktopPlatformCapabilities(private val platformProvider: PlatformProvider) : PlatformCapabilities {
    /**
     * Evaluated on each read; any platform type outside the three listed gives false, and bubble
     * quick actions follow this value.
     */
    override val supportsHotkeyTrigger: Boolean
        get() = platformProvider.platformType in setOf(PlatformType.MacOS, PlatformType.Windows, PlatformType.Linux)
    override val supportsBubbleQuickActions: Boolean get() = supportsHotkeyTrigger
    override val supportsKeyboardQuickActions: Boolean = false
}
