/*
 * Maps a URI to a navigation Destination by its host and copies query parameters into the
 * destination's fields; null means the URI did not parse or its host is not recognised.
 */
package com.almefen.flow.core.presentation.navigation

import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.utils.UriParser

object DeeplinkParser {
    fun parse(uri: String): Destination? {
        val parsed = UriParser.parse(uri) ?: return null

        return when (parsed.host) {
            DeepLink.LoginCallback.host -> Destination.Root.Login(uri)
            // The reason parameter fills source, and feature is QuotaExceeded only when reason is
            // exactly MonthlyQuotaExceeded; otherwise, even when reason is absent, it is Unknown.
            DeepLink.Subscription.host -> Destination.Main.Subscription(
                    sessionId = parsed.queryParams["session_id"],
                    provider = parsed.queryParams["provider"],
                    source = parsed.queryParams["reason"],
                    feature = if (parsed.queryParams["reason"] == "MonthlyQuotaExceeded") "QuotaExceeded" else "Unknown",
                    )

            DeepLink.PermissionRecovery.host -> Destination.Main.PermissionRecovery
            DeepLink.Settings.host -> Destination.Main.Settings(
                category = parsed.queryParams["category"] ?: "Defaults",
            )

            else -> null
        }
    }
}
