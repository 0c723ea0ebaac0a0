package com.almefen.flow.core.domain.deeplinks

/**
 * Deep link entry points, each addressed as a host under the app's custom URI scheme.
 */
enum class DeepLink(val host: String) {
    LoginCallback("login-callback"),
    Subscription("subscription"),
    PermissionRecovery("permission-recovery");

    val uri: String get() = "${SCHEME}://$host"

    companion object {
        const val SCHEME = "oravo"
    }
}
