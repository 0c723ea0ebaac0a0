package com.almefen.flow.core.domain.deeplinks

/**
 * Application-wide deep links, each addressed as `oravo://<host>`.
 *
 * - [OpenApp]: opens the application.
 * - [LoginCallback]: callback target of the sign-in flow.
 * - [Subscription]: opens the subscription screen.
 * - [PermissionRecovery]: opens the permission recovery flow.
 * - [Settings]: opens the settings screen.
 */
enum class DeepLink(
    val host: String,
) {
    OpenApp("open-app"),
    LoginCallback("login-callback"),
    Subscription("subscription"),
    PermissionRecovery("permission-recovery"),
    Settings("settings");

    val uri: String get() = "$SCHEME://$host"

    companion object {
        const val SCHEME = "oravo"
    }
}
