package com.almefen.flow.core.presentation.platform.deeplink

import com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher
import com.almefen.flow.core.presentation.navigation.DeeplinkManager

/** Opens the app's own deep links inside the running window. */
class DesktopDeeplinkLauncher(private val deeplinkManager: DeeplinkManager) : DeeplinkLauncher {
    override fun launch(uri: String) {
        deeplinkManager.handleUri(uri)
    }
}
