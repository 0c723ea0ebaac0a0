package com.almefen.flow.core.presentation.platform.input

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import org.koin.core.annotation.Single

/**
 * Registered as the single ActiveInputHandler, so every consumer shares one delegate.
 */
@Single(
    binds = [ActiveInputHandler::class]
)
public class DesktopActiveInputHandler(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider
) : ActiveInputHandler, Loggeable {

    // Resolve the platform-specific delegate only once
    private val delegate: ActiveInputHandler by lazy {
        // Other platform types throw on first use of any method, not at construction, because the
        // delegate is lazy.
        when (platformProvider.platformType) {
            PlatformType.MacOS -> MacOSActiveInputHandler(coroutineContextProvider)
            PlatformType.Windows -> WindowsActiveInputHandler(coroutineContextProvider)
            PlatformType.Linux -> LinuxActiveInputHandler(coroutineContextProvider)
            else -> throw IllegalArgumentException("Platform not supported")
        }
    }

    /**
     * Each call is forwarded unchanged, so threading and failure behavior come from the chosen
     * delegate.
     */
    override suspend fun paste(text: String) = delegate.paste(text)

    override suspend fun copy(text: String) = delegate.copy(text)

    override suspend fun simulateEnterKey() = delegate.simulateEnterKey()

    override suspend fun getFrontmostApp(): String? = delegate.getFrontmostApp()
}
