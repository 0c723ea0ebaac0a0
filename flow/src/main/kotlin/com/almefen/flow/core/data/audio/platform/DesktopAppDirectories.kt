package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.utils.AppDirectories
import java.io.File
import org.koin.core.annotation.Single

/**
 * The app's folders under the user's home, where each platform keeps app data; the setting
 * flow.data.dir (or FLOW_DATA_DIR) puts them elsewhere.
 */
@Single(binds = [AppDirectories::class])
class DesktopAppDirectories(
    platformProvider: PlatformProvider,
) : AppDirectories {
    override val dataDirectory: String =
        System.getProperty("flow.data.dir") ?: System.getenv("FLOW_DATA_DIR") ?: run {
            val home = System.getProperty("user.home")
            when (platformProvider.platformType) {
                PlatformType.MacOS -> "$home/Library/Application Support/Flow"
                PlatformType.Windows -> "${System.getenv("APPDATA") ?: home}/Flow"
                else -> "$home/.local/share/flow"
            }
        }

    override val recordingsDirectory: String = File(dataDirectory, "recordings").path
}
