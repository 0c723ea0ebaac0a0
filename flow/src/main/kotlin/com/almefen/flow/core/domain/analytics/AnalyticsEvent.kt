package com.almefen.flow.core.domain.analytics

/**
 * Something worth counting; [name] is how trackers record it.
 */
interface AnalyticsEvent {
    val name: String
}

data object LoginSucceeded : AnalyticsEvent {
    override val name: String = "login_succeeded"
}

data object LogoutSucceeded : AnalyticsEvent {
    override val name: String = "logout_succeeded"
}
