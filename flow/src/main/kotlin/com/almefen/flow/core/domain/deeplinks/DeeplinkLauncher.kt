/*
 * Opens deep links, given either as a raw URI string or as a DeepLink.
 */
package com.almefen.flow.core.domain.deeplinks

interface DeeplinkLauncher {
    fun launch(uri: String)

    fun launch(deepLink: DeepLink) = launch(deepLink.uri)
}
